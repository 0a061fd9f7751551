/*
 * Each time it is called as a global layout listener, it checks whether the soft keyboard covers a
 * form's bottom view and scrolls that form's ScrollView to bring the view back into sight. The
 * action type picks the screen: 0 for login, 1 for register, and any other value for reset
 * password. The activity passed in must be of the matching class, or the cast throws
 * ClassCastException. Each branch runs the same steps against its own binding, which it fetches
 * through the activity's static getBindingFor accessors.
 */
package app.login.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.chat.base.base.WKBaseActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKRegisterActivity;
import com.chat.login.ui.WKResetLoginPwdActivity;
import com.luck.picture.lib.utils.DensityUtil;

import databinding.LoginBinding;
import databinding.RegisterBinding;
import databinding.ResetPwdBinding;

/**
 * 软键盘布局变化监听器。
 * 根据软键盘的显示状态调整 ScrollView 的滚动位置。
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WKBaseActivity activity;
    public  final View view;
    /**
     * This value selects the branch in onGlobalLayout and is never range-checked, so every unknown
     * value is treated as the reset-password screen.
     */
    public final int actionType;

    private static final int ACTION_LOGIN = 0;
    private static final int ACTION_REGISTER = 1;

    public KeyboardLayoutListener(WKBaseActivity activity,View view, int actionType) {
        this.activity = activity;
        this.view=view;
             this.actionType = actionType;
    }

    @Override
    public void onGlobalLayout() {
        switch (actionType) {
            case ACTION_LOGIN:
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                // The gap between the root view's height and the bottom of the visible frame is
                // taken as the keyboard height; a 2000 px root whose frame ends at 1200 gives 800.
                int visibleHeight = view.getRootView().getHeight() - r.bottom;

                WKLoginActivity loginActivity = (WKLoginActivity) activity;

                // A gap of 100 dp or less counts as keyboard hidden and resets the scroll to the
                // top.
                if (visibleHeight > DensityUtil.dip2px(loginActivity, 100)) {
                    // 软键盘弹起，触发滚动逻辑
                    int[] location = new int[2];
                    ((LoginBinding) WKLoginActivity.getBindingForPosition(loginActivity)).bottomView.getLocationOnScreen(location);

                    // This is the screen y of the bottom view's lower edge; a view at y 1100 with
                    // height 150 gives 1250.
                    int bottomOfField = location[1] + ((LoginBinding) WKLoginActivity.getBindingForHeight(loginActivity)).bottomView.getHeight();

                    // It scrolls only when that edge lies below the visible frame; with r.bottom
                    // at 1200, the distance is 1250 - 1200 plus a 16 dp margin.
                    if (bottomOfField > r.bottom) {
                        int scrollDistance = bottomOfField - r.bottom + DensityUtil.dip2px(loginActivity, 16);
                        ((LoginBinding) WKLoginActivity.getBindingForScroll(loginActivity)).scrollView.smoothScrollBy(0, scrollDistance);
                    }
                } else {
                    // 软键盘收回，滚动回到初始位置
                    ((LoginBinding) WKLoginActivity.getBindingForReset(loginActivity)).scrollView.smoothScrollTo(0, 0);
                }
                break;
            // The register branch repeats the login steps with the register binding and the same
            // 100 dp and 16 dp values.
            case ACTION_REGISTER:
                Rect regRect = new Rect();
                view.getWindowVisibleDisplayFrame(regRect);
                int regHeight = view.getRootView().getHeight() - regRect.bottom;

                WKRegisterActivity registerActivity = (WKRegisterActivity) activity;

                if (regHeight > DensityUtil.dip2px(registerActivity, 100)) {
                    int[] location = new int[2];
                    ((RegisterBinding) WKRegisterActivity.getBindingForPosition(registerActivity)).bottomView.getLocationOnScreen(location);
                    int bottomOfField = location[1] + ((RegisterBinding) WKRegisterActivity.getBindingForHeight(registerActivity)).bottomView.getHeight();

                    if (bottomOfField > regRect.bottom) {
                        int scrollDistance = bottomOfField - regRect.bottom + DensityUtil.dip2px(registerActivity, 16);
                        ((RegisterBinding) WKRegisterActivity.getBindingForScroll(registerActivity)).scrollView.smoothScrollBy(0, scrollDistance);
                    }
                } else {
                    ((RegisterBinding) WKRegisterActivity.getBindingForReset(registerActivity)).scrollView.smoothScrollTo(0, 0);
                }
                break;
            // Reset password takes the same steps with its own binding, and any action type other
            // than 0 or 1 lands here.
            default:
                Rect resetRect = new Rect();
                view.getWindowVisibleDisplayFrame(resetRect);
                int resetHeight = view.getRootView().getHeight() - resetRect.bottom;

                WKResetLoginPwdActivity resetActivity = (WKResetLoginPwdActivity) activity;

                if (resetHeight > DensityUtil.dip2px(resetActivity, 100)) {
                    int[] location = new int[2];
                    ((ResetPwdBinding) WKResetLoginPwdActivity.getBindingForPosition(resetActivity)).bottomView.getLocationOnScreen(location);
                    int bottomOfField = location[1] + ((ResetPwdBinding) WKResetLoginPwdActivity.getBindingForHeight(resetActivity)).bottomView.getHeight();

                    if (bottomOfField > resetRect.bottom) {
                        int scrollDistance = bottomOfField - resetRect.bottom + DensityUtil.dip2px(resetActivity, 16);
                        ((ResetPwdBinding) WKResetLoginPwdActivity.getBindingForScroll(resetActivity)).scrollView.smoothScrollBy(0, scrollDistance);
                    }
                } else {
                    ((ResetPwdBinding) WKResetLoginPwdActivity.getBindingForReset(resetActivity)).scrollView.smoothScrollTo(0, 0);
                }
                break;
        }
    }
}
