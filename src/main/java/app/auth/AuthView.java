package app.auth;

/** View of the auth-code screen driven by LoginPresenter. */
public interface AuthView {
}
