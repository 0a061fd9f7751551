package binding;

import android.view.View;

/** A screen's view binding: gives its root view. */
public interface ViewBinding {
    View getRoot();
}
