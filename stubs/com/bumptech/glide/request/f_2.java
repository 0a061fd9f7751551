// Stand-in for Glide (not served here): obfuscated RequestListener.
package com.bumptech.glide.request;

/** Request listener (obfuscated name). */
public interface f_2 extends RequestListener {
}
