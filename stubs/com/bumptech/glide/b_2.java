// Stand-in for Glide (not served here): obfuscated Glide entry point.
package com.bumptech.glide;

import android.content.Context;

/** Glide (obfuscated name); c(context) gives a request manager. */
public class b_2 extends Glide {
    public static l_2 c(Context context) {
        return with(context);
    }
}
