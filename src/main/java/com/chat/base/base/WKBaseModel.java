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
     * or onError2(int, String); HTTP errors carry their status code, other failures -1.
     */
    public <T> void request(Observable<T> observable, Object listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success(listener, result), error -> {
                    int code = error instanceof HttpException ? ((HttpException) error).code() : -1;
                    failure(listener, code, message(error));
                });
    }

    /** Same as request: the listener gets the result or, on failure, the error code and message. */
    public <T> void requestAndErrorBack(Observable<T> observable, Object listener) {
        request(observable, listener);
    }

    /** The server's msg of a refused call ({"status","msg"} body), else the error's message. */
    static String message(Throwable error) {
        if (error instanceof HttpException && ((HttpException) error).response() != null) {
            try {
                okhttp3.ResponseBody body = ((HttpException) error).response().errorBody();
                com.alibaba.fastjson.JSONObject json = body == null ? null : com.alibaba.fastjson.JSON.parseObject(body.string());
                if (json != null && json.getString("msg") != null) return json.getString("msg");
            } catch (Exception ignored) {
                // not a JSON answer: the HTTP message below
            }
        }
        return error.getMessage();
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
