/*
 * Holds the views of the red envelope send form: amount, count and remark inputs, and a text for
 * error messages. The references are stored unchanged. Only the androidx ViewBinding interface is
 * implemented.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of the screen layout: root and the views the screen uses. */
public final class SendEnvelopeBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final EditText amountEt;
    public final EditText countEt;
    public final TextView errorTv;
    public final EditText remarkEt;

    public SendEnvelopeBinding(LinearLayout root, EditText amountEt, EditText countEt, TextView errorTv, EditText remarkEt) {
        this.root = root;
        this.amountEt = amountEt;
        this.countEt = countEt;
        this.errorTv = errorTv;
        this.remarkEt = remarkEt;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
