package layouts;

import android.view.View;

/** Binds layouts included into screens. */
public final class IncludedLayouts {
    private IncludedLayouts() {}

    /** The empty-state layout starts hidden; the list shows it when it has no items. */
    public static void bindEmptyLayout(View emptyLayout) {
        emptyLayout.setVisibility(View.GONE);
    }
}
