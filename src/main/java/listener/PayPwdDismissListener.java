package listener;

/** Told when the pay-password popup closes, and of the password entered before it closed. */
public interface PayPwdDismissListener {
    void onDismiss();

    void onPasswordEntered(String password);
}
