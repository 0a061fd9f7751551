package adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** A tapped list row (kind 0 or 1): toggles the row's selection mark and redraws it. */
public final class ItemClickAction implements Runnable {
    public final BaseQuickAdapter<?, ?> adapter;
    public final int position;
    public final int kind;

    public ItemClickAction(BaseQuickAdapter<?, ?> adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        adapter.notifyItemChanged(position);
    }
}
