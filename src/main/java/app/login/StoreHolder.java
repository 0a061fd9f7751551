/*
 * Holds one LoginModel, shared as the WKBaseModel store for login and registration requests.
 */
package app.login;

import app.model.LoginModel;

public abstract class StoreHolder {
    public static final LoginModel store = new LoginModel();
}
