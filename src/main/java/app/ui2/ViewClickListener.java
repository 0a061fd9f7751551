package app.ui2;

import android.view.View;

/** Click on a view, e.g. a link in a text. */
public interface ViewClickListener extends View.OnClickListener {
}
