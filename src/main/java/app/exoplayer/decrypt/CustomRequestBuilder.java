/*
 * Subclasses Glide's RequestBuilder so that each chained option call returns the builder typed as
 * CustomRequestBuilder instead of a base type. Each override forwards to an inherited
 * implementation, or to a sibling inherited helper, and casts the result, so a chain keeps this
 * class's type from the first call to the last. CustomRequestManager.as creates these builders,
 * passing itself and two of its inherited fields to the constructor.
 */
package app.exoplayer.decrypt;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

import v3.k_2;

public final class CustomRequestBuilder extends RequestBuilder {
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions d() {
        // Every cast in this class needs the inherited call to hand back a CustomRequestBuilder;
        // if it returned another builder type, the cast would throw ClassCastException at the call
        // site.
        return (CustomRequestBuilder) super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions h() {
        return (CustomRequestBuilder) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder M_2() {
        return (CustomRequestBuilder) super.M_2();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions k() {
        return (CustomRequestBuilder) super.k();
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder P(@Nullable RequestListener o) {
        return (CustomRequestBuilder) super.P(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable File o) {
        // All three load overloads go through the inherited T rather than super.load, so the
        // argument type only picks the overload while one helper does the work.
        return (CustomRequestBuilder) T(o);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Object o) {
        return (CustomRequestBuilder) T(o);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable String o) {
        return (CustomRequestBuilder) T(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder J(@Nullable RequestListener o) {
        return (CustomRequestBuilder) super.J(o);
    }

    @Override
    @Nullable
    @CheckResult
    public final BaseRequestOptions b(@Nullable BaseRequestOptions o) {
        // b does not call its own inherited b; it delegates to K_2, so merging options through b
        // and through K_2 below runs the same inherited code.
        return (CustomRequestBuilder) super.K_2(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder K_2(@NonNull BaseRequestOptions o) {
        return (CustomRequestBuilder) super.K_2(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions B() {
        return (CustomRequestBuilder) super.B();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions H(@NonNull k_2... o) {
        return (CustomRequestBuilder) super.H(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions C() {
        return (CustomRequestBuilder) super.C();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions F(@NonNull k_2 o) {
        // F forwards to the inherited G with true as its second argument rather than calling an
        // inherited F.
        return (CustomRequestBuilder) G(o, true);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions I() {
        return (CustomRequestBuilder) super.I();
    }

    @Override
    @NonNull
    @CheckResult
    public final Object clone() {
        // clone and e_3 both delegate to M_2, so all three entry points produce their copy through
        // one inherited path.
        return (CustomRequestBuilder) super.M_2();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions e_3() {
        return (CustomRequestBuilder) super.M_2();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions decode(@NonNull Class<?> o) {
        return (CustomRequestBuilder) super.decode(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy o) {
        return (CustomRequestBuilder) super.diskCacheStrategy(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy o) {
        // Calls this class's own y with DownsampleStrategy.g as the option key and the given
        // strategy as its value, so the result passes through the typed override of y further
        // down.
        return (CustomRequestBuilder) y(DownsampleStrategy.g, o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions j(int o) {
        return (CustomRequestBuilder) super.j(o);
    }

    @Override
    @NonNull
    public final BaseRequestOptions n() {
        // Unlike its neighbours, n calls no inherited method: it sets the inherited field B
        // directly and returns this same instance.
        this.B = true;
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions o() {
        return (CustomRequestBuilder) super.o();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions p() {
        return (CustomRequestBuilder) super.p();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions r() {
        return (CustomRequestBuilder) super.r();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions override(int o, int o2) {
        return (CustomRequestBuilder) super.override(o, o2);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions u(int o) {
        return (CustomRequestBuilder) super.u(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions priority(@NonNull Priority o) {
        return (CustomRequestBuilder) super.priority(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions y(@NonNull v3.g_2 o, @NonNull Object o2) {
        // downsample depends on this override, so changing its cast or return type changes
        // downsample as well.
        return (CustomRequestBuilder) super.y(o, o2);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions z(@NonNull l4.b_2 o) {
        return (CustomRequestBuilder) super.z(o);
    }

    public CustomRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        // The constructor only forwards its four arguments, since this class declares no fields of
        // its own.
        super(glide, requestManager, transcodeClass, context);
    }
}
