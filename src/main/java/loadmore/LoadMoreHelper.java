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

    public LoadMoreHelper(f_2 adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** Sets the listener that loads the next page (setOnLoadMoreListener). */
    public void h(app.ui.listener.LoadMoreListener listener) {
        this.loadMoreListener = listener == null ? null : listener::onLoadMore;
    }

    /** A page loaded and more may follow (loadMoreComplete). */
    public void e() {
        setStatus(LoadMoreStatus.Complete);
    }

    /** Loading the page failed; a click on the footer retries (loadMoreFail). */
    public void f() {
        setStatus(LoadMoreStatus.Fail);
    }

    /** No more pages (loadMoreEnd); gone is accepted for the footer's visibility. */
    public void g(boolean gone) {
        setStatus(LoadMoreStatus.End);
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
