package listener;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import com.chat.velmetix.RedEnvelopeDetailActivity;
import com.chat.velmetix.pop.RedEnvelopePop;

import app.animation.ViewAnimatorListener;
import chat.dispatch.CallbackDispatcher;
import model.RedEnvelopeModel;
import model.RedEnvelopeService;

/** Clicks of the envelope popup: 0 open (claims the envelope), 1 close, 2 go to the detail screen. */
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
            // Open: the coin flips (600 ms) while the claim goes to the server; the reply is shown
            // by the claim callback (type 23), which re-enables the button on a failure.
            if (!pop.openView.isEnabled() || pop.content == null || pop.content.packet == null) return;
            pop.openView.setEnabled(false);
            pop.startTime = System.currentTimeMillis();
            pop.animator = ObjectAnimator.ofFloat(pop.openView, "rotationY", 0f, 360f);
            pop.animator.setDuration(600);
            pop.animator.addListener(new ViewAnimatorListener(pop, 25));
            pop.animator.start();
            RedEnvelopeModel.instance.request(
                    RedEnvelopeModel.createService(RedEnvelopeService.class).claim(pop.content.packet.packet_id),
                    new CallbackDispatcher(pop, 23));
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
