/*
 * Load-more hook for the envelope records list: each call advances the fragment's page by one and
 * has the fragment request data, so the fragment owns both paging and loading.
 */
package handler;

import com.chat.velmetix.fragment.EnvelopeRecordsFragment;
import loadmore.LoadMoreHelper;

/** Loads the next page of envelope records (0 received, 1 sent). */
public final class RecordsLoadMoreListener implements LoadMoreHelper.OnLoadMoreListener {
    public final EnvelopeRecordsFragment fragment;
    public final int kind;

    public RecordsLoadMoreListener(EnvelopeRecordsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onLoadMore() {
        fragment.page++;
        fragment.requestData();
    }
}
