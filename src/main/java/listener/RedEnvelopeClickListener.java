package listener;

import android.content.Intent;
import android.view.View;
import com.chat.velmetix.RedEnvelopeDetailActivity;
import com.chat.velmetix.pop.RedEnvelopePop;

/** Clicks of the envelope popup: 0 open, 1 close, 2 go to the detail screen. */
public final class RedEnvelopeClickListener implements View.OnClickListener {
    public final RedEnvelopePop pop;
    public final int kind;

    public RedEnvelopeClickListener(RedEnvelopePop pop, int kind) {
        this.pop = pop;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            if (pop.claimState != null && !pop.opening) {
                pop.opening = true;
                pop.claimState.onClick(1);
            }
        } else if (kind == 1) {
            pop.d();
        } else {
            Intent intent = new Intent(pop.getContext(), RedEnvelopeDetailActivity.class);
            intent.putExtra("detail", pop.detail);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pop.getContext().startActivity(intent);
            pop.d();
        }
    }
}
