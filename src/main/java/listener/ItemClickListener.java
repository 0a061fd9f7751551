package listener;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

/** Told when a list row is tapped. */
public interface ItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
