// Stand-in for Glide (not served here): standalone request options.
package com.bumptech.glide.request;

/** Standalone request options applied to a builder with apply(). */
@SuppressWarnings("rawtypes")
public class RequestOptions extends BaseRequestOptions {
    /** Decodes as the given class. */
    public BaseRequestOptions decode(Class<?> c) {
        decodeClass = c;
        return this;
    }
}
