package app.records;

import android.view.View;
import android.widget.TextView;

/** Views of the envelope records header: sent count and sent total. */
public class EnvelopeRecordsBinding {
    public final View root;
    public final TextView tvSentNum;
    public final TextView tvSentMoney;

    public EnvelopeRecordsBinding(View root, TextView tvSentNum, TextView tvSentMoney) {
        this.root = root;
        this.tvSentNum = tvSentNum;
        this.tvSentMoney = tvSentMoney;
    }
}
