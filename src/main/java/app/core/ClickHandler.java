package app.core;

import android.view.View;

/** Handles a click on a view. */
public interface ClickHandler extends View.OnClickListener {
    @Override
    void onClick(View v);
}
