package listener;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import com.chat.velmetix.RedEnvelopeDetailActivity;
import com.chat.velmetix.pop.RedEnvelopePop;

import app.animation.ViewAnimatorListener;
import app.net.json.ResponseListener;
import com.chat.velmetix.model.ClaimedResult;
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
                    new ClaimListener(pop));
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

    /**
     * The claim's reply: the pop's detail takes the envelope's state after the claim (so the detail
     * screen and the bubble refreshed on closing show it), then the pop's claim callback (type 23)
     * shows the result or the refusal.
     */
    static final class ClaimListener implements ResponseListener {
        final RedEnvelopePop pop;
        final CallbackDispatcher shown;

        ClaimListener(RedEnvelopePop pop) {
            this.pop = pop;
            this.shown = new CallbackDispatcher(pop, 23);
        }

        @Override
        public void onSuccess(Object o) {
            ClaimedResult result = (ClaimedResult) o;
            if (result != null && result.packet != null && pop.detail != null) {
                pop.detail.remainAmount = result.packet.remainAmount;
                pop.detail.remainCount = result.packet.remainCount;
                pop.detail.claims = result.packet.claims;
                pop.detail.status = result.packet.status;
            }
            shown.onSuccess(o);
        }

        @Override
        public void onError2(int code, String msg) {
            shown.onError2(code, msg);
        }
    }
}
