/*
 * Resource transformation that returns its input unchanged and adds nothing to the disk cache key;
 * one shared INSTANCE is enough because the object holds no state.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import v3.ResourceTransformation;

public final class IdentityTransformation implements ResourceTransformation {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform(Context context, Resource incoming, int outWidth, int outHeight) {
        return incoming;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
