package app.panel;

import android.graphics.Rect;
import android.view.View;

/** Keeps a sliding panel view's bounds, layout and position, and moves it on request. */
public class PanelController {
    public View view;
    public final Rect bounds = new Rect();
    public int mode;
    public int targetX;
    public int targetY;
    public boolean expanded;

    public PanelController(View view) {
        this.view = view;
    }

    /** Reads the panel view's current bounds. */
    public void updateBounds() {
        if (view != null) view.getHitRect(bounds);
    }

    /** Asks the panel view to lay itself out again. */
    public void updateLayout() {
        if (view != null) view.requestLayout();
    }

    /** Marks the panel expanded when it has a visible area. */
    public void updateState() {
        expanded = bounds.width() > 0 && bounds.height() > 0;
    }

    /** Puts the panel back at its resting position. */
    public void reset() {
        if (view != null) {
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }
    }

    /** Moves the panel by the given offset from its resting position. */
    public void moveTo(int x, int y) {
        if (view != null) {
            view.setTranslationX(x);
            view.setTranslationY(y);
        }
    }

    /** Reads the bounds again, updates the state from them and lays the panel out again. */
    public void refresh() {
        updateBounds();
        updateState();
        updateLayout();
    }
}
