// Stand-in for Glide (not served here): failure of an image load.
package com.bumptech.glide.load.engine;

/** Reason an image load failed. */
public class GlideException extends Exception {
    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
