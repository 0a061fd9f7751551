// Stand-in for Glide (not served here): obfuscated BaseRequestOptions.
package com.bumptech.glide.request;

/** Option set base (obfuscated name). */
public abstract class a_2<T extends a_2<T>> extends BaseRequestOptions<T> {
}
