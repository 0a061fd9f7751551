// Stand-in for Glide (not served here): request manager (obfuscated) that creates builders for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import java.io.File;

/** Request manager: builders for a context; u pauses and v resumes. */
public class l_2 implements com.bumptech.glide.manager.i_2 {
    public final Glide c;
    public final Context d;
    public final Lifecycle e;
    public final RequestManagerTreeNode f;
    public boolean paused;
    public RequestOptions defaults;

    public l_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        c = glide;
        e = lifecycle;
        f = treeNode;
        d = context;
        if (lifecycle != null) lifecycle.f(this);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public i_2<Object> as(Class resourceClass) { return new i_2<>(this, resourceClass, d); }
    /** Bitmap builder. */
    public i_2<Object> b() { return as(Bitmap.class); }
    /** Drawable builder. */
    public i_2<Object> d() { return as(Drawable.class); }
    /** Gif builder. */
    public i_2<Object> n() { return as(Drawable.class); }
    /** File builder. */
    public i_2<Object> q() { return as(File.class); }
    /** Loads a string model. */
    public i_2<Object> t(String model) { return d().S(model); }
    /** Loads any model. */
    public i_2<Object> s(Object model) { return d().S(model); }
    /** Pauses requests. */
    public void u() { paused = true; }
    /** Resumes requests. */
    public void v() { paused = false; }
    /** Sets default options. */
    public void w(RequestOptions options) { defaults = options; }

    /** Lifecycle destroyed. */
    @Override
    public void m() { paused = true; }
}
