package app.paging;

/** Asked to load the next page of a paged list. */
public interface LoadMoreListener {
    void incrementPage();
}
