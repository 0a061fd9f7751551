/*
 * Reacts to edits in the bind-phone screen's fields, with behaviour chosen by the type given at
 * construction. After each edit, type 0 sets the confirm button's enabled state and opacity from
 * whether the field is empty. Every type then calls onInputChanged on the activity. Nothing
 * happens before or during a change, so afterTextChanged is the only callback here that does any
 * work.
 */
package app.dispatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.chat.uikit.user.BindPhoneActivity;
import ui.viewbinding.BindPhoneBinding;

public final class BindPhoneTextWatcher implements TextWatcher {
    public final int type;
    public final BindPhoneActivity activity;

    public BindPhoneTextWatcher(BindPhoneActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private final void onTextStart(int start, int before, int count, CharSequence text) {

    }

    private final void onTextMiddle(int start, int before, int count, CharSequence text) {

    }

    private final void onTextStop(int start, int before, int count, CharSequence text) {

    }


    private final void onTextEnd(int start, int before, int count, CharSequence text) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (type) {
            case 0: {
                int length = editable.length();
                BindPhoneActivity activity = this.activity;
                // Only a length of 0 counts as empty, and nothing trims the text, so a single
                // space already enables the button at full opacity. An empty field disables the
                // button and dims it to 0.2.
                if (length > 0) {
                    ((BindPhoneBinding) BindPhoneActivity.accessBinding(activity)).confirmButton.setAlpha(1.0F);
                    ((BindPhoneBinding) BindPhoneActivity.accessBindingForEnable(activity)).confirmButton.setEnabled(true);
                } else {
                    ((BindPhoneBinding) BindPhoneActivity.accessBindingForDisable(activity)).confirmButton.setEnabled(false);
                    ((BindPhoneBinding) BindPhoneActivity.accessBindingForDim(activity)).confirmButton.setAlpha(0.2F);
                }
                // Runs after the button update, so onInputChanged sees the button in its new
                // state.
                BindPhoneActivity.onInputChanged(activity);
                break;
            }
            default:
                BindPhoneActivity.onInputChanged(this.activity);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int before, int count) {
        // Every type ends up in an empty branch, so no type reacts before the text changes.
        switch (type) {
            case 0:
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (type) {
            case 0:
            default:
        }
    }
}
