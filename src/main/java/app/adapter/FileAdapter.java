/*
 * Binds each Claims row as one text line: nickname, amount in yuan and a star for best luck. The
 * TextView is created once per row view and found again by its tag when the view is reused.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.velmetix.model.Claims;
import java.util.List;
import java.util.Locale;

/** Lists the claims of a red envelope: name, amount (cents shown as yuan) and best-luck mark. */
public class FileAdapter extends BaseQuickAdapter<Claims, BaseViewHolder> {
    public final int kind;

    public FileAdapter(int layoutResId, int kind, List<Claims> data) {
        super(layoutResId, data);
        this.kind = kind;
    }

    @Override
    protected void convert(BaseViewHolder holder, Claims item) {
        ViewGroup root = (ViewGroup) holder.itemView;
        TextView text = root.findViewWithTag("claim");
        // Recycled row views already hold the tagged TextView, so a new one is added only on the
        // first bind; without this check each rebind would add another line.
        if (text == null) {
            text = new TextView(root.getContext());
            text.setTag("claim");
            text.setPadding(32, 24, 32, 24);
            root.addView(text);
        }
        // A null amount shows as 0.00; for example 1234 cents becomes 12.34, and Locale.US keeps
        // the decimal separator a dot.
        long cents = item.amount == null ? 0L : item.amount;
        String line = (item.nickname == null ? "" : item.nickname) + "    "
                + String.format(Locale.US, "%.2f", cents / 100.0);
        text.setText(item.bestLuck ? line + "  \u2605" : line);
    }
}
