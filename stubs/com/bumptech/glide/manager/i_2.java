// Stand-in for Glide (not served here): lifecycle listener.
package com.bumptech.glide.manager;

/** Lifecycle listener; m is called on destroy. */
public interface i_2 {
    void m();
}
