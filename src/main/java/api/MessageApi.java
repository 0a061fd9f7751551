package api;

import com.chat.base.base.WKBaseModel;

/** Holds the message model. */
public final class MessageApi extends WKBaseModel {
    public static final MessageApi model = new MessageApi();
}
