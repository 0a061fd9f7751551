package startup;

import android.app.Application;
import android.content.Context;

/** Start-up state: the arguments init was (or will be) run with, and whether it has run. */
public class AppInfo {
    public Object initTarget;
    public Object initOptions;
    public boolean initialized;
    private Context context;
    /** Runs the real initialisation; set by the application. */
    public java.util.function.BiConsumer<Object, Object> initializer;

    public Context getContext() {
        return context;
    }

    /** Runs initialisation once with the given target (an Application or Context) and options. */
    public synchronized void init(Object target, Object options) {
        this.initTarget = target;
        this.initOptions = options;
        if (target instanceof Application) context = ((Application) target).getApplicationContext();
        else if (target instanceof Context) context = (Context) target;
        if (initialized) return;
        initialized = true;
        if (initializer != null) initializer.accept(target, options);
    }
}
