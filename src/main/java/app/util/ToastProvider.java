package app.util;

import utils.Toasts;

/** App-wide toast shower; type 3 and above shows long. */
public final class ToastProvider {
    public static final ToastProvider instance = new ToastProvider();

    private ToastProvider() {}

    public void show(int type, String text) { Toasts.instance.show(type, text); }

    public void show(String text) { Toasts.instance.show(text); }
}
