// Stand-in for Glide (not served here): request options (size, placeholders, transformations) shared by builders and option sets.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Options of an image request; every setter returns the same object typed as T. */
@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    /** Auto-clone flag. */
    public boolean B;
    public int width = -1, height = -1, placeholderId, errorId;
    public boolean centerCrop, centerInside, fitCenter, circleCrop, skipMemoryCache;
    public Object diskStrategy;
    public Priority priorityValue;
    public Class<?> decodeClass;
    public final List<v3.k_2> transforms = new ArrayList<>();
    public final Map<v3.g_2, Object> extra = new HashMap<>();

    protected T self() { return (T) this; }

    /** Copies all options of o into this. */
    public T b(BaseRequestOptions o) {
        if (o == null) return self();
        if (o.width > 0) { width = o.width; height = o.height; }
        if (o.placeholderId != 0) placeholderId = o.placeholderId;
        if (o.errorId != 0) errorId = o.errorId;
        centerCrop |= o.centerCrop; centerInside |= o.centerInside; fitCenter |= o.fitCenter; circleCrop |= o.circleCrop;
        skipMemoryCache |= o.skipMemoryCache;
        if (o.diskStrategy != null) diskStrategy = o.diskStrategy;
        if (o.priorityValue != null) priorityValue = o.priorityValue;
        if (o.decodeClass != null) decodeClass = o.decodeClass;
        transforms.addAll(o.transforms);
        extra.putAll(o.extra);
        return self();
    }
    /** Center crop. */
    public T d() { centerCrop = true; return self(); }
    /** Skip memory cache. */
    public T h() { skipMemoryCache = true; return self(); }
    /** Circle crop. */
    public T k() { circleCrop = true; return self(); }
    /** Center inside. */
    public T B() { centerInside = true; return self(); }
    /** Applies the transformations in order. */
    public T H(v3.k_2... t) { for (v3.k_2 k : t) G(k, true); return self(); }
    /** Fit center. */
    public T C() { fitCenter = true; return self(); }
    public T F(v3.k_2 t) { return G(t, true); }
    public T G(v3.k_2 t, boolean required) { if (t != null) transforms.add(t); return self(); }
    public T transform(v3.k_2 t) { return G(t, true); }
    /** Circle crop variant. */
    public T I() { circleCrop = true; return self(); }
    /** Center crop variant. */
    public T c() { centerCrop = true; return self(); }
    /** Copy. */
    public T e_3() {
        try { return (T) super.clone(); } catch (CloneNotSupportedException e) { throw new IllegalStateException(e); }
    }
    public T diskCacheStrategy(DiskCacheStrategy s) { diskStrategy = s; return self(); }
    public T g(com.bumptech.glide.load.engine.k_2 s) { diskStrategy = s; return self(); }
    public T downsample(DownsampleStrategy s) { return y(DownsampleStrategy.g, s); }
    /** Error drawable. */
    public T j(int id) { errorId = id; return self(); }
    /** Locks the options. */
    public T n() { return self(); }
    /** Optional center crop. */
    public T o() { centerCrop = true; return self(); }
    /** Optional center inside. */
    public T p() { centerInside = true; return self(); }
    /** Optional fit center. */
    public T r() { fitCenter = true; return self(); }
    public T override(int w, int h) { return t(w, h); }
    /** Target size. */
    public T t(int w, int h) { width = w; height = h; return self(); }
    /** Placeholder drawable. */
    public T u(int id) { placeholderId = id; return self(); }
    public T priority(Priority p) { priorityValue = p; return self(); }
    /** Sets an option value. */
    public T y(v3.g_2 option, Object value) { extra.put(option, value); return self(); }
    /** Sets the signature (cache key). */
    public T z(l4.b_2 signature) { extra.put(v3.g_2.SIGNATURE, signature); return self(); }
}
