package app.drawable;

import android.graphics.drawable.Drawable;

/** A drawable with an active state that subclasses draw differently. */
public abstract class StateDrawable extends Drawable {
    protected boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
