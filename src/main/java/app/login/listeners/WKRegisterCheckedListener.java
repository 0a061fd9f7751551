/*
 * Forwards a checkbox change to WKRegisterActivity: type 0 goes to onAgreementChanged and any
 * other type to onPolicyChanged, each with the new checked state.
 */
package app.login.listeners;

import android.widget.CompoundButton;

import com.chat.login.ui.WKRegisterActivity;

/**
 * 通用复选框状态改变监听器（用于处理用户协议和隐私政策）。
 */
public final class WKRegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final WKRegisterActivity activity;

    public final int type;

    public static final int TYPE_AGREEMENT = 0;

    public WKRegisterCheckedListener(WKRegisterActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only TYPE_AGREEMENT is named, so every other type value, such as 1, routes to the policy
        // handler.
        switch (type) {
            case TYPE_AGREEMENT:
                WKRegisterActivity.onAgreementChanged(activity, isChecked);
                break;
            default:
                WKRegisterActivity.onPolicyChanged(activity, isChecked);
                break;
        }
    }
}
