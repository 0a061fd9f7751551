package app.util;

/** Holder of the shared toast shower. */
public final class Toasts {
    public static final ToastProvider toaster = ToastProvider.instance;

    private Toasts() {}
}
