/*
 * Passes edits of a red-envelope input to the send screen after each change has been applied to
 * the text.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import com.chat.velmetix.SingleSendActivity;

/** Watches the red-envelope inputs: kind 0 (amount) refreshes the total and the send button. */
public class SendTextWatcher implements TextWatcher {
    public final SingleSendActivity activity;
    public final int kind;

    public SendTextWatcher(SingleSendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The before and during hooks stay empty because the screen works only from the final edited
     * text.
     */
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Only kind 0 reacts to edits; watchers built with any other kind ignore them.
        if (kind == 0) SingleSendActivity.refreshTotalAmount(activity, s);
    }
}
