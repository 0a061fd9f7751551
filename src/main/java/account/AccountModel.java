package account;

import com.chat.base.base.WKBaseModel;

/** Model of the user account requests. */
public final class AccountModel extends WKBaseModel {
    public static final AccountModel instance = new AccountModel();
}
