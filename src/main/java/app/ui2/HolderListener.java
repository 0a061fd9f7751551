package app.ui2;

import android.view.View;

/** Click on a view held by a holder. */
public interface HolderListener {
    void onClick(View view);
}
