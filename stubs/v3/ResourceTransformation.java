// Stand-in for Glide (not served here): Transformation of a resource.
package v3;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/** Transforms a resource for the given size; its key goes into the disk cache key. */
public interface ResourceTransformation {
    Resource transform(Context context, Resource incoming, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
