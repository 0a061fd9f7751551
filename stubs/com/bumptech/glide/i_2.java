// Stand-in for Glide (not served here): request builder that really decodes the model with BitmapFactory and shows it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/** Request builder (obfuscated name): model + options, loaded by N/O. */
public class i_2<R> extends BaseRequestOptions<i_2<R>> {
    /**
     * This stub has no memory or disk cache, unlike Glide, so every load decodes its model again
     * on one of three pool threads.
     */
    static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final l_2 manager;
    public final Class<?> resourceClass;
    public final Context context;
    public Object model;
    public final List<RequestListener> listeners = new ArrayList<>();

    public i_2(l_2 manager, Class<?> resourceClass, Context context) {
        this.manager = manager;
        this.resourceClass = resourceClass;
        this.context = context;
        if (manager != null && manager.defaults != null) b(manager.defaults);
    }

    /** Sets the model (path, url, File, Uri, resource id or any keyed object). */
    public i_2<R> S(Object model) { return T(model); }
    public i_2<R> T(Object model) { this.model = model; return this; }
    /** Replaces the listeners with one. */
    public i_2<R> P(RequestListener l) { listeners.clear(); return J(l); }
    /** Adds a listener. */
    public i_2<R> J(RequestListener l) { if (l != null) listeners.add(l); return this; }
    /** Applies options. */
    public i_2<R> K_2(BaseRequestOptions o) { b(o); return this; }
    /** Copy of this builder. */
    public i_2<R> M_2() { return (i_2<R>) e_3(); }

    /** Loads into the view. */
    public void N(ImageView view) {
        // A null view is ignored here, while Glide's into(ImageView) throws.
        if (view == null) return;
        if (placeholderId != 0) view.setImageResource(placeholderId);
        // Glide cancels an earlier request on the same view, but this stub does not, so of
        // overlapping loads the one that finishes last sets the image.
        O(view, null, this, null);
    }

    /** Loads into target (an ImageView or a Consumer of Bitmap, given null when the load fails, as Glide's onLoadFailed) and reports to listener. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void O(Object target, RequestListener listener, BaseRequestOptions options, Executor callbackExecutor) {
        Executor deliver = callbackExecutor != null ? callbackExecutor : MAIN::post;
        List<RequestListener> all = new ArrayList<>(listeners);
        if (listener != null) all.add(listener);
        final Object m = model;
        POOL.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = decode(m);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = bitmap;
            final GlideException failure = result == null ? new GlideException("Failed to load " + m, error) : null;
            deliver.execute(() -> {
                for (RequestListener l : all) {
                    if (failure == null) l.a(result); else l.b(failure);
                }
                if (failure != null) {
                    if (target instanceof ImageView && errorId != 0) ((ImageView) target).setImageResource(errorId);
                    if (target instanceof Consumer) ((Consumer) target).accept(null);
                    return;
                }
                if (target instanceof ImageView) ((ImageView) target).setImageBitmap(result);
                else if (target instanceof Consumer) ((Consumer) target).accept(result);
            });
        });
    }

    Bitmap decode(Object m) throws Exception {
        if (m == null) return null;
        if (m instanceof Integer) return BitmapFactory.decodeResource(context.getResources(), (Integer) m);
        if (m instanceof Bitmap) return (Bitmap) m;
        if (m instanceof byte[]) return apply(BitmapFactory.decodeByteArray((byte[]) m, 0, ((byte[]) m).length));
        String s = m instanceof File ? ((File) m).getPath() : m instanceof Uri ? m.toString() : String.valueOf(m);
        Bitmap bitmap;
        if (s.startsWith("http://") || s.startsWith("https://")) {
            try (InputStream in = new URL(s).openStream()) { bitmap = BitmapFactory.decodeStream(in); }
        } else if (s.startsWith("content:") || s.startsWith("file:") || s.startsWith("android.resource:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(s))) { bitmap = BitmapFactory.decodeStream(in); }
        } else {
            bitmap = BitmapFactory.decodeFile(s);
        }
        return apply(bitmap);
    }

    Bitmap apply(Bitmap bitmap) {
        if (bitmap == null) return null;
        if (width > 0 && height > 0 && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
            float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        for (v3.k_2 t : transforms) bitmap = t.transform(bitmap);
        return bitmap;
    }
}
