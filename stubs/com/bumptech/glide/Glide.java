// Stand-in for Glide (not served here): entry point handing out request managers.
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.i_2;
import java.util.HashSet;
import java.util.Set;

/** Glide singleton; with(context) gives a request manager. */
public class Glide {
    static volatile b_2 instance;
    /** Application lifecycle: listeners are kept until removed. */
    public final Lifecycle lifecycle = new Lifecycle() {
        final Set<i_2> listeners = new HashSet<>();
        @Override public synchronized void f(i_2 l) { listeners.add(l); }
        @Override public synchronized void d(i_2 l) { listeners.remove(l); }
    };

    public static b_2 get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) instance = new b_2();
            }
        }
        return instance;
    }

    public static RequestManager with(android.view.View view) {
        return with(view.getContext());
    }

    public static RequestManager with(Context context) {
        Glide g = get(context);
        return new RequestManager(g, g.lifecycle, null, context);
    }
}
