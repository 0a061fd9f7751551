package wallet;

import com.chat.base.base.WKBaseModel;

/** Model of wallet requests. */
public class WalletModel extends WKBaseModel {
    public static final WalletModel INSTANCE = new WalletModel();
}
