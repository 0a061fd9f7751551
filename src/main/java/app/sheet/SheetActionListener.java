package app.sheet;

import android.view.View;

/** Told when an action in a bottom sheet is chosen; returns true when it handled it. */
public interface SheetActionListener {
    boolean onSheetAction(View view);
}
