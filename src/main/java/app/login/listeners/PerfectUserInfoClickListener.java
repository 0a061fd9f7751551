/*
 * Handles clicks on the profile-completion screen. Action type 0 opens the gallery through
 * ListenerHolder.DEFAULT_LISTENER for images, with an ActionCallback bound to the activity to
 * receive the pick. Any other type calls PerfectUserInfoActivity.onSubmitClick.
 */
package app.login.listeners;

import android.view.View;

import com.chat.base.glide.ChooseMimeType;
import com.chat.login.ui.PerfectUserInfoActivity;

import app.core.ActionCallback;
import app.viewer.ListenerHolder;

/**
 * 完善用户信息界面的点击事件监听器。
 * 处理选择头像和提交操作。
 */
public final class PerfectUserInfoClickListener implements View.OnClickListener {

    public final PerfectUserInfoActivity activity;

    public final int actionType;

    private static final int ACTION_CHOOSE_AVATAR = 0;

    public PerfectUserInfoClickListener(PerfectUserInfoActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case ACTION_CHOOSE_AVATAR:
                PerfectUserInfoActivity activity2 = activity;
                ListenerHolder.DEFAULT_LISTENER.openGallery(activity2, 1, true, ChooseMimeType.img, false, 0L, new ActionCallback(activity2, 16));
                break;
            // Only type 0 opens the gallery, and every other value, such as 1, is treated as
            // submit.
            default:
                PerfectUserInfoActivity.onSubmitClick(activity);
                break;
        }
    }
}
