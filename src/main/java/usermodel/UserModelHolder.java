package usermodel;

import com.chat.base.base.WKBaseModel;

/** Holds the shared model used for user profile requests. */
public final class UserModelHolder {
    public static final WKBaseModel instance = new WKBaseModel() {
    };

    private UserModelHolder() {
    }
}
