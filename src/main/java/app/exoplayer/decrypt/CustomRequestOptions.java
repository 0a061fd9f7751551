/*
 * Subclasses Glide's RequestOptions so that chained option calls keep the CustomRequestOptions
 * type, the same way CustomRequestBuilder does for builders. Each override calls an inherited
 * implementation, or a sibling helper, and casts the result. CustomRequestManager.w uses J to turn
 * plain RequestOptions into this type before storing them.
 */
package app.exoplayer.decrypt;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import v3.k_2;

public final class CustomRequestOptions extends RequestOptions {
    @NonNull
    @CheckResult
    public final CustomRequestOptions J(@Nullable RequestOptions o) {
        // J is a statically typed entry point for merging. It calls the inherited b with the other
        // options and returns the result as CustomRequestOptions, which is how
        // CustomRequestManager copies other options into a fresh instance.
        return (CustomRequestOptions) super.b(o);
    }

    @Override
    @Nullable
    @CheckResult
    public final BaseRequestOptions b(@Nullable BaseRequestOptions o) {
        // The cast throws ClassCastException if the inherited b returns a different options type,
        // so the merge must yield this class.
        return (CustomRequestOptions) super.b(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions B() {
        return (CustomRequestOptions) super.B();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions C() {
        return (CustomRequestOptions) super.C();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions F(@NonNull k_2 o) {
        // Like CustomRequestBuilder.F, this forwards to G with true as the second argument.
        return (CustomRequestOptions) G(o, true);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions I() {
        return (CustomRequestOptions) super.I();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions c() {
        return (CustomRequestOptions) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public final Object clone() {
        // clone delegates to e_3 rather than to the inherited clone, so a copy made under either
        // name follows one path.
        return (CustomRequestOptions) super.e_3();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions e_3() {
        return (CustomRequestOptions) super.e_3();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions decode(@NonNull Class<?> o) {
        return (CustomRequestOptions) super.decode(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy o) {
        return (CustomRequestOptions) super.diskCacheStrategy(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy o) {
        // Routes through this class's own y with DownsampleStrategy.g as the key, so the typed
        // override of y below handles the stored value.
        return (CustomRequestOptions) y(DownsampleStrategy.g, o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions j(int o) {
        return (CustomRequestOptions) super.j(o);
    }

    @Override
    @NonNull
    public final BaseRequestOptions n() {
        // Sets the inherited field B and returns this same instance without calling any inherited
        // method.
        this.B = true;
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions o() {
        return (CustomRequestOptions) super.o();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions p() {
        return (CustomRequestOptions) super.p();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions r() {
        return (CustomRequestOptions) super.r();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions override(int o, int o2) {
        return (CustomRequestOptions) super.override(o, o2);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions u(int o) {
        return (CustomRequestOptions) super.u(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions priority(@NonNull Priority o) {
        return (CustomRequestOptions) super.priority(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions y(@NonNull v3.g_2 o, @NonNull Object o2) {
        return (CustomRequestOptions) super.y(o, o2);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions z(@NonNull l4.b_2 o) {
        return (CustomRequestOptions) super.z(o);
    }
}
