package signapi;

import com.chat.base.base.WKBaseModel;

/** Model for sign-in (daily check-in) requests. */
public class SignModel extends WKBaseModel {
    public static final SignModel instance = new SignModel();
}
