// Stand-in for Glide (not served here): obfuscated Lifecycle.
package com.bumptech.glide.manager;

/** Lifecycle (obfuscated name). */
public interface h_2 extends Lifecycle {
}
