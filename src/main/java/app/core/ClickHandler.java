package app.core;

import android.view.View;

/** Handles a click on a view. */
public interface ClickHandler {
    void onClick(View v);
}
