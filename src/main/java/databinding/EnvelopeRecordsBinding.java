package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of the screen layout: root and the views the screen uses. */
public final class EnvelopeRecordsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final TextView receivedNumTv;
    public final TextView totalAmountTv;

    public EnvelopeRecordsBinding(LinearLayout root, TextView receivedNumTv, TextView totalAmountTv) {
        this.root = root;
        this.receivedNumTv = receivedNumTv;
        this.totalAmountTv = totalAmountTv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
