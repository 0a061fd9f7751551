package listener;

import app.download.AppBridge;

/** Process-wide call hub: holds the bridge the call screen registers its permission launcher on. */
public final class CallHub {
    private static final CallHub INSTANCE = new CallHub();

    public final Object bridge = new AppBridge();

    public static CallHub getInstance() {
        return INSTANCE;
    }
}
