/*
 * Text watcher attached to the send form's inputs. After each edit it asks the fragment to
 * recompute the total amount, except for the watcher created with kind 2.
 */
package handler;

import android.text.Editable;
import android.text.TextWatcher;
import com.chat.velmetix.fragment.SendEnvelopeFragment;

/** Recomputes the send form's total after the amount, count or greeting input changes. */
public final class SendTextWatcher implements TextWatcher {
    public final SendEnvelopeFragment fragment;
    public final int kind;

    public SendTextWatcher(SendEnvelopeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Edits to the kind 2 input leave the total alone; every other kind recomputes it.
        if (kind != 2) SendEnvelopeFragment.updateTotalAmount(fragment);
    }
}
