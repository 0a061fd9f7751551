package app.navigation;

/** A navigation callback that does nothing; used where no target is given. */
public final class EmptyNavigationCallback {
    public static final EmptyNavigationCallback INSTANCE = new EmptyNavigationCallback();

    private EmptyNavigationCallback() {}
}
