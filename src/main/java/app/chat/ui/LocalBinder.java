package app.chat.ui;

import android.os.Binder;

/** The keep-alive service's binder: binding only ties the service to the main screen's life. */
public final class LocalBinder extends Binder {
}
