/*
 * Holds references to a form under a LinearLayout root. It has account, amount and code inputs, an
 * icon, a title, two labels, a hint and an action text. The constructor stores each view it is
 * given, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class WithdrawFormBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView labelOneView;
    public final TextView labelTwoView;
    public final TextView hintView;
    public final TextView actionView;
    public final EditText accountInput;
    public final EditText amountInput;
    public final EditText codeInput;

    /**
     * The three EditTexts come first, in account, amount, code order, and five TextViews follow
     * the icon. Same-typed arguments that are swapped still compile but bind the wrong fields, so
     * callers must keep this exact order.
     */
    public WithdrawFormBinding(
            LinearLayout rootView,
            EditText accountInput,
            EditText amountInput,
            EditText codeInput,
            AppCompatImageView iconView,
            TextView titleView,
            TextView labelOneView,
            TextView labelTwoView,
            TextView hintView,
            TextView actionView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.accountInput = accountInput;
        this.amountInput = amountInput;
        this.codeInput = codeInput;
        this.titleView = titleView;
        this.labelOneView = labelOneView;
        this.labelTwoView = labelTwoView;
        this.hintView = hintView;
        this.actionView = actionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
