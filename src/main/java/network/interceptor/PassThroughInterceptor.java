/*
 * Passes each request to the rest of the OkHttp chain unchanged and returns its response as is.
 */
package network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 直接放行请求的拦截器
 */
public final class PassThroughInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
