package com.chat.base.base;

import java.lang.reflect.Method;

import app.net.json.ResponseListener;
import app.net.json.SslHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;

/** Base of the HTTP models: builds Retrofit services and runs requests off the main thread. */
public class WKBaseModel {

    public static <T> T createService(Class<T> service) {
        return SslHelper.retrofitHolder.getRetrofit().create(service);
    }

    /**
     * Subscribes on the IO scheduler and reports on the main thread to listener's onSuccess(Object)
     * or onError2(int, String); HTTP errors carry the status and msg of the server's answer (else
     * the HTTP status code), other failures -1.
     */
    public <T> void request(Observable<T> observable, Object listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success(listener, result), error -> {
                    int code = error instanceof HttpException ? ((HttpException) error).code() : -1;
                    String msg = error.getMessage();
                    String body = error instanceof HttpException ? errorBody((HttpException) error) : null;
                    // The server's answer {"status", "msg", ...} names the code and message.
                    try {
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(body);
                        if (json != null && json.containsKey("status")) {
                            code = json.getIntValue("status");
                            msg = json.containsKey("msg") ? json.getString("msg") : msg;
                        }
                    } catch (RuntimeException notJson) {
                        body = null;
                    }
                    if (listener instanceof ErrorBodyListener) {
                        ((ErrorBodyListener) listener).onErrorBody(code, msg, body);
                    } else {
                        failure(listener, code, msg);
                    }
                });
    }

    /** Runs the upstream on the IO scheduler and hands its results on the main thread. */
    public static <T> Observable<T> transformObservable(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Takes the result of a request whose answer nothing reads (app.rx.HelperAdapter as a Consumer): it is dropped. */
    public static void acceptResult(Object result) {
    }

    /** Same as request: the listener gets the result or, on failure, the error code and message. */
    public <T> void requestAndErrorBack(Observable<T> observable, Object listener) {
        request(observable, listener);
    }

    /** A listener that also wants the server's answer to a failed request (JSON, or null). */
    public interface ErrorBodyListener {
        void onErrorBody(int code, String msg, String body);
    }

    static String errorBody(HttpException error) {
        try {
            okhttp3.ResponseBody body = error.response() == null ? null : error.response().errorBody();
            return body == null ? null : body.string();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    static void success(Object listener, Object result) {
        if (listener instanceof ResponseListener) {
            ((ResponseListener) listener).onSuccess(result);
            return;
        }
        for (Method m : listener.getClass().getMethods()) {
            if (m.getName().equals("onSuccess") && m.getParameterCount() == 1) {
                invoke(m, listener, result);
                return;
            }
        }
    }

    static void failure(Object listener, int code, String msg) {
        if (listener instanceof ResponseListener) {
            ((ResponseListener) listener).onError2(code, msg);
            return;
        }
        for (Method m : listener.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if ((m.getName().equals("onError2") || m.getName().equals("onError")) && p.length == 2
                    && p[0] == int.class && p[1] == String.class) {
                invoke(m, listener, code, msg);
                return;
            }
        }
    }

    static void invoke(Method m, Object target, Object... args) {
        try {
            m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
