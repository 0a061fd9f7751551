package widget;

import android.view.View;

/** Click of a view. */
public interface ClickCallback {
    void onClick(View view);
}
