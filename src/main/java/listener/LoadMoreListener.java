package listener;

/** Asked to load the next page. */
public interface LoadMoreListener {
    void incrementAndRefresh();
}
