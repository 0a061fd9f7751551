/*
 * Click listener for the send-envelope form, one instance per button: kind 0 clears the greeting
 * through the fragment's static helper, and any other kind triggers sending.
 */
package handler;

import android.view.View;
import com.chat.velmetix.fragment.SendEnvelopeFragment;

/** Send form clicks: 0 clears the greeting, 1 sends. */
public final class SendClickListener implements View.OnClickListener {
    public final SendEnvelopeFragment fragment;
    public final int kind;

    public SendClickListener(SendEnvelopeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) SendEnvelopeFragment.clearGreeting(fragment);
        else SendEnvelopeFragment.onSendClick(fragment);
    }
}
