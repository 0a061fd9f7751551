/*
 * Holds the record list and the amount and total-count texts shown with it. The views come from
 * the caller and are stored unchanged. getRoot fulfils both ViewBinding interfaces.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the screen layout: root and the views the screen uses. */
public final class FragmentEnvelopeRecordsBinding implements binding.ViewBinding, androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rv;
    public final TextView tvAmount;
    public final TextView tvTotalCount;

    public FragmentEnvelopeRecordsBinding(LinearLayout root, RecyclerView rv, TextView tvAmount, TextView tvTotalCount) {
        this.root = root;
        this.rv = rv;
        this.tvAmount = tvAmount;
        this.tvTotalCount = tvTotalCount;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
