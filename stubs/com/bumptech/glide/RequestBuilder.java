// Stand-in for Glide (not served here): request builder of the readable API.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import java.io.File;

/** Request builder: load a model, apply options, into a view. */
@SuppressWarnings("rawtypes")
public class RequestBuilder extends i_2 {
    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(requestManager, transcodeClass, context);
    }

    public RequestBuilder load(File f) { return (RequestBuilder) T(f); }
    public RequestBuilder load(Object o) { return (RequestBuilder) T(o); }
    public RequestBuilder load(String s) { return (RequestBuilder) T(s); }
    @Override public RequestBuilder P(RequestListener l) { return (RequestBuilder) super.P(l); }
    @Override public RequestBuilder J(RequestListener l) { return (RequestBuilder) super.J(l); }
    @Override public RequestBuilder K_2(BaseRequestOptions o) { return (RequestBuilder) super.K_2(o); }
    @Override public RequestBuilder M_2() { return (RequestBuilder) super.M_2(); }
    public RequestBuilder apply(BaseRequestOptions o) { return K_2(o); }
    public BaseRequestOptions decode(Class<?> c) { decodeClass = c; return this; }
    /**
     * Glide checks for the main thread here and returns the view's target; this stub does neither.
     */
    public void into(ImageView view) { N(view); }
}
