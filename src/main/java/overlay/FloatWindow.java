package overlay;

import android.view.View;

/** A floating window's view, shown while the window is active. */
public class FloatWindow {
    public final View view;
    public boolean active;

    public FloatWindow(View view) {
        this.view = view;
    }

    public void setActive(boolean active) {
        this.active = active;
        view.setVisibility(active ? View.VISIBLE : View.GONE);
    }
}
