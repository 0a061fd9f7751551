package app.callback2;

/** SignedCallback of the sign dialog opened by SignInCallback; refreshes the integral page. */
public class SignMonthCallback implements SignedCallback {
    public final SignInCallback target;
    public final int kind;

    public SignMonthCallback(SignInCallback target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object getTarget() {
        return target;
    }
}
