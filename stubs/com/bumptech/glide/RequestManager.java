// Stand-in for Glide (not served here): request manager of the readable API.
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import java.io.File;

/** Request manager: load(model) gives a RequestBuilder. */
public class RequestManager extends l_2 {
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public RequestBuilder as(Class resourceClass) { return new RequestBuilder(c, this, resourceClass, d); }
    @Override public RequestBuilder b() { return (RequestBuilder) super.b(); }
    @Override public RequestBuilder d() { return (RequestBuilder) super.d(); }
    @Override public RequestBuilder n() { return (RequestBuilder) super.n(); }
    @Override public RequestBuilder q() { return (RequestBuilder) super.q(); }
    public RequestBuilder load(File f) { return d().load(f); }
    public RequestBuilder load(Object o) { return d().load(o); }
    public RequestBuilder load(String s) { return d().load(s); }
}
