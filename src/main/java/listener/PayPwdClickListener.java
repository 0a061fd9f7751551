package listener;

import android.content.Intent;
import android.view.View;

import com.chat.velmetix.PayPwdActivity;
import com.chat.velmetix.pop.PayPwdPop;

/** Clicks of the pay-password popup: 0 closes it, 1 (forgot) closes it and opens setting the pay password anew. */
public final class PayPwdClickListener implements View.OnClickListener {
    public final PayPwdPop pop;
    public final int kind;

    public PayPwdClickListener(PayPwdPop pop, int kind) {
        this.pop = pop;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        pop.d();
        if (kind == 1) {
            Intent intent = new Intent(pop.getContext(), PayPwdActivity.class);
            intent.putExtra("modify", true);
            pop.getContext().startActivity(intent);
        }
    }
}
