/*
 * Mutable weak reference, shared app-wide through WeakHolder's static instance.
 */
package app.scanner;

import java.lang.ref.WeakReference;

/**
 * WeakActivityRef — 持有一个弱引用
 */
public final class WeakActivityRef {
    public WeakReference ref;
}
