package account;

import com.chat.base.base.WKBaseModel;

/** The shared model that sends the account requests. */
public final class AccountModelHolder {
    public static final WKBaseModel model = new WKBaseModel();

    private AccountModelHolder() {
    }
}
