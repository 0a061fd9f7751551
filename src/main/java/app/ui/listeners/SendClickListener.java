package app.ui.listeners;

import android.view.View;
import com.chat.velmetix.SingleSendActivity;

/** Clicks of the red-envelope send screen: kind 0 clears the greeting, kind 1 submits. */
public class SendClickListener implements View.OnClickListener {
    public final SingleSendActivity activity;
    public final int kind;

    public SendClickListener(SingleSendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) SingleSendActivity.clearGreetingInput(activity);
        else SingleSendActivity.submitRedEnvelope(activity);
    }
}
