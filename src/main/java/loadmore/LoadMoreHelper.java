package loadmore;

import com.chad.library.adapter.base.f_2;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

/** Load-more state of a list adapter: status, footer position and the listener that loads the next page. */
public class LoadMoreHelper {
    /** Called when the next page should be loaded. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public final f_2 adapter;
    public LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    public OnLoadMoreListener loadMoreListener;
    /** Whether the list loads its next page when its end is bound (isEnableLoadMore); setting a listener turns it on. */
    public boolean enableLoadMore;

    public LoadMoreHelper(f_2 adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        enableLoadMore = true;
    }

    /** Sets the listener that loads the next page (setOnLoadMoreListener). */
    public void h(app.ui.listener.LoadMoreListener listener) {
        setOnLoadMoreListener(listener == null ? null : listener::onLoadMore);
    }

    /** A page loaded and more may follow (loadMoreComplete). */
    public void e() {
        setStatus(LoadMoreStatus.Complete);
    }

    /** Loading the page failed; a click on the footer retries (loadMoreFail). */
    public void f() {
        setStatus(LoadMoreStatus.Fail);
    }

    /** Turns loading the next page on or off (setEnableLoadMore); turned on anew, the list may load again. */
    public void g(boolean enable) {
        if (enable && !enableLoadMore) loadMoreStatus = LoadMoreStatus.Complete;
        enableLoadMore = enable;
        adapter.notifyItemChanged(loadMoreViewPosition());
    }

    /**
     * The list bound its row at position (autoLoadMore): once that row is its last, with loading on
     * and the last page complete, the next page loads. The list binds a change at once, where the
     * library binds it at the next layout, so the check waits for the list's next turn: by then the
     * screen has said how its page ended.
     */
    public void autoLoadMore(int position) {
        if (adapter.k == null) return;
        adapter.k.post(() -> {
            if (!enableLoadMore || loadMoreListener == null || loadMoreStatus != LoadMoreStatus.Complete) return;
            if (adapter.b.isEmpty() || position != adapter.b.size() - 1) return;
            loadMoreStatus = LoadMoreStatus.Loading;
            // As the footer's retry (ViewClickListener kind 5): the listener runs on the list's next turn.
            adapter.k.post(new chat.dispatch.ViewRefreshTask(this, 5));
        });
    }

    private void setStatus(LoadMoreStatus status) {
        loadMoreStatus = status;
        adapter.notifyItemChanged(loadMoreViewPosition());
    }

    /** The footer sits after every data item. */
    public int loadMoreViewPosition() {
        return adapter.getItemCount();
    }
}
