package app.items;

import android.view.View;

/** Told when an item view is clicked. */
public interface ItemListener {
    void onClick(View view);
}
