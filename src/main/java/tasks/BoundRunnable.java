/*
 * Resolves its target, unwrapping an OnlineStateHost to its list view, then acts on the first type
 * that matches.
 */
package tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Posted task bound to a target: a Runnable target runs, a list view target is redrawn. */
public class BoundRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public BoundRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object target = this.target instanceof app.chat.ui.OnlineStateHost
                ? ((app.chat.ui.OnlineStateHost) this.target).getListView() : this.target;
        // Order matters: a Runnable is run even if it is also a View, and RecyclerView is tested
        // before View because it is one; a null adapter does nothing.
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        } else if (target instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) target).getAdapter();
            if (a != null) a.notifyDataSetChanged();
        } else if (target instanceof View) {
            ((View) target).invalidate();
        }
    }
}
