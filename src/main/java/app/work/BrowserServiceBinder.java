package app.work;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** Sends commands to a connected media browser service through its Messenger. */
public class BrowserServiceBinder {
    public final Messenger messenger;
    public final Bundle rootHints;

    public BrowserServiceBinder(Messenger messenger, Bundle rootHints) {
        this.messenger = messenger;
        this.rootHints = rootHints;
    }

    /** Sends command what with data; replies go to callbackMessenger. */
    public void sendCommand(int what, Bundle data, Messenger callbackMessenger) throws RemoteException {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = 1;
        msg.setData(data);
        msg.replyTo = callbackMessenger;
        messenger.send(msg);
    }
}
