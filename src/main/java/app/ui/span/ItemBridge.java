package app.ui.span;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** View holder of a list row handed to position listeners. */
public class ItemBridge extends RecyclerView.ViewHolder {
    public ItemBridge(View itemView) { super(itemView); }
}
