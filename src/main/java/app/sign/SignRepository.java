package app.sign;

import com.chat.base.base.WKBaseModel;

/** Requests of the sign-in feature; results go to the given listener. */
public class SignRepository extends WKBaseModel {
    public static final SignRepository INSTANCE = new SignRepository();
    public static final SignRepository instance = INSTANCE;

    /** Loads today's sign info; the listener gets a SignInfo. */
    public void requestSignIn(Object listener) {
        request(createService(SignApi.class).getSignInfo(), listener);
    }

    /** Reloads the sign info after a sign-in. */
    public static void loadSignInfo(Object listener) {
        INSTANCE.requestSignIn(listener);
    }
}
