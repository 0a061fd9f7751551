// Stand-in for Glide (not served here): lifecycle that request managers listen to.
package com.bumptech.glide.manager;

/** Lifecycle: f adds, d removes a listener. */
public interface Lifecycle {
    void f(i_2 listener);

    void d(i_2 listener);
}
