/*
 * Looks up RecyclerView's non-public stopInterceptRequestLayout(boolean) once, at class
 * initialisation, and makes it accessible so callers can invoke it by reflection.
 */
package com.chat.base.views.scroll;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

/** Reflection handle on RecyclerView.stopInterceptRequestLayout(boolean), null when absent. */
public final class ScrollLayoutUtils {
    public static final Method stopInterceptMethod = find();

    private static Method find() {
        try {
            Method m = RecyclerView.class.getDeclaredMethod("stopInterceptRequestLayout", boolean.class);
            m.setAccessible(true);
            return m;
        } catch (Exception e) {
            return null;
        }
    }
}
