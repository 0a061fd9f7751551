package app.user;

import com.chat.base.base.WKBaseModel;

/** Shared model that runs the user profile requests. */
public final class GlobalEventHub {
    public static final WKBaseModel INSTANCE = new WKBaseModel();
    /** The same model under the name the bind-phone screens use. */
    public static final WKBaseModel instance = INSTANCE;

    private GlobalEventHub() {}
}
