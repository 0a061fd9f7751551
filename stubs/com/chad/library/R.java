// Stand-in for BaseRecyclerViewAdapterHelper resources (not served here): ids of the load-more footer.
package com.chad.library;

/** Resource ids of the library, mapped to the app's merged ids. */
public final class R {
    /** View ids. */
    public static final class id {
        public static final int load_more_loading_view = com.chat.base.R.id.load_more_loading_view;
        public static final int load_more_load_complete_view = com.chat.base.R.id.load_more_load_complete_view;
        public static final int load_more_load_fail_view = com.chat.base.R.id.load_more_load_fail_view;
        public static final int load_more_load_end_view = com.chat.base.R.id.load_more_load_end_view;
    }
}
