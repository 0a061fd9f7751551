package app.chat.base;

import com.chat.base.base.WKBaseModel;

/** Shared request model for chat-module requests. */
public final class WKBaseModelHolder {
    public static final WKBaseModel model = new WKBaseModel();

    private WKBaseModelHolder() {}
}
