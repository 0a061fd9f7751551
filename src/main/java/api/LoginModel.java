package api;

import com.chat.base.base.WKBaseModel;

import io.reactivex.rxjava3.core.Observable;

/** Sends the login module's requests through the shared request model. */
public final class LoginModel {
    private static final WKBaseModel MODEL = new WKBaseModel();

    private LoginModel() {
    }

    public static <T> void request(Observable<T> observable, Object listener) {
        MODEL.request(observable, listener);
    }
}
