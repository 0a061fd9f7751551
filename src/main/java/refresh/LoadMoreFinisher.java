package refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Finishes a load-more on a refresh layout, optionally marking that no more data exists. */
public class LoadMoreFinisher {
    public final SmartRefreshLayout layout;
    public final boolean noMoreData;

    public LoadMoreFinisher(SmartRefreshLayout layout, boolean noMoreData) {
        this.layout = layout;
        this.noMoreData = noMoreData;
    }
}
