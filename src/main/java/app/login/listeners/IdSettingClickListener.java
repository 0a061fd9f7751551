/*
 * Routes a click to one of three actions chosen by the action type given at construction: the two
 * join constants call the activity's joinWithId with true or false, and any other value dispatches
 * "show_language_view" through ActionRouter with the activity.
 */
package app.login.listeners;

import android.view.View;

import com.chat.login.ui.IDSettingActivity;

import router.ActionRouter;

/**
 * ID 设置页面的点击事件监听器。
 * 处理加入 ID 相关操作以及显示语言选择。
 */
public final class IdSettingClickListener implements View.OnClickListener {

    public final IDSettingActivity activity;
    public final int actionType;

    public static final int ACTION_JOIN_MATRIX_ID = 0;
    public static final int ACTION_JOIN_ALTERNATE_ID = 1;

    public IdSettingClickListener(IDSettingActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        // Any value other than 0 or 1 falls to the default branch, so a type of 2 or -1 opens the
        // language view.
        switch (actionType) {
            case ACTION_JOIN_MATRIX_ID:
                activity.joinWithId(true);
                break;
            case ACTION_JOIN_ALTERNATE_ID:
                activity.joinWithId(false);
                break;
            default:
                ActionRouter.INSTANCE.dispatch(activity, "show_language_view");
                break;
        }
    }
}
