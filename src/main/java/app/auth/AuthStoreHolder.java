package app.auth;

import com.chat.base.base.WKBaseModel;

/** The request model shared by auth-code queries. */
public final class AuthStoreHolder {
    public static final WKBaseModel store = new WKBaseModel();

    private AuthStoreHolder() {
    }
}
