/*
 * Subclasses Glide's RequestManager so that the builders it creates are CustomRequestBuilder
 * instances and the option sets it stores through w are CustomRequestOptions. The as method is
 * where builders are made; the other overrides forward to inherited code and cast, and w converts
 * plain RequestOptions before storing them.
 */
package app.exoplayer.decrypt;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class CustomRequestManager extends RequestManager {
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder as(@NonNull final Class resourceClass) {
        // Passes this manager along with its inherited fields c and d, so each new builder is tied
        // to the manager that made it.
        return new CustomRequestBuilder(this.c, this, resourceClass, this.d);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder b() {
        return (CustomRequestBuilder) super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder d() {
        // d is answered by this class's own as with Drawable.class instead of the inherited d, so
        // its builder is always constructed here.
        return (CustomRequestBuilder) as(Drawable.class);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder n() {
        return (CustomRequestBuilder) super.n();
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder q() {
        return (CustomRequestBuilder) super.q();
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable File o) {
        return (CustomRequestBuilder) super.load(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Object o) {
        return (CustomRequestBuilder) super.load(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable String o) {
        return (CustomRequestBuilder) super.load(o);
    }

    @Override
    public final void w(@NonNull RequestOptions requestOptions) {
        // Options that already have the custom type pass through untouched. Any other
        // RequestOptions are merged into a fresh CustomRequestOptions through J first, so the
        // inherited w only receives the custom type.
        if (requestOptions instanceof CustomRequestOptions) {
            super.w(requestOptions);
        } else {
            super.w(new CustomRequestOptions().J(requestOptions));
        }
    }

    public CustomRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
