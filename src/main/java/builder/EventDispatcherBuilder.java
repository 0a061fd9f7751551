package builder;

import android.app.Activity;
import app.login.EventDispatcher;
import java.util.ArrayList;

/** Collects the listeners of a media picker and builds its dispatcher. */
public final class EventDispatcherBuilder {
    public final Activity activity;
    public final ArrayList<Object> selectionListeners = new ArrayList<>();
    public final ArrayList<Object> activityListeners = new ArrayList<>();
    public Object config;

    public EventDispatcherBuilder(Activity activity) {
        this.activity = activity;
    }

    public EventDispatcherBuilder configure(Object config) {
        this.config = config;
        return this;
    }

    /** The dispatcher targets this builder (kind 0), so it reaches every registered listener. */
    public EventDispatcher build() {
        return new EventDispatcher(this, 0);
    }
}
