// Stand-in for BaseRecyclerViewAdapterHelper (not served here): load-more footer states.
package com.chad.library.adapter.base.loadmore;

/** Load-more footer state. */
public enum LoadMoreStatus { Complete, Loading, Fail, End }
