// Stand-in for the support media library (not served here): f_2, the media browser implementation.
package android.support.v4.media;

import android.media.browse.MediaBrowser;
import android.os.Messenger;
import app.work.BrowserServiceBinder;

/** f_2: holds the platform browser (b), the service binder (f) and the client messenger (g). */
public class f_2 {
    public MediaBrowser b;
    public BrowserServiceBinder f;
    public Messenger g;
}
