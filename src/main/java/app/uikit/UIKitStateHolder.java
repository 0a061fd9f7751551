package app.uikit;

/** Holds the process-wide UIKitState. */
public final class UIKitStateHolder {
    public static final UIKitState state = new UIKitState();

    private UIKitStateHolder() {}
}
