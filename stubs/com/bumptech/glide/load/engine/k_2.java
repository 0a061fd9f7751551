// Stand-in for Glide (not served here): obfuscated DiskCacheStrategy.
package com.bumptech.glide.load.engine;

/** Disk cache mode (obfuscated); b is the "all" mode. */
public final class k_2 {
    public static final k_2 a = new k_2("none");
    public static final k_2 b = new k_2("all");
    public final String name;

    public k_2(String name) {
        this.name = name;
    }
}
