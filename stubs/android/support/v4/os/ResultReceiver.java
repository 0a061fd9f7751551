// Stand-in for the support library (not served here): ResultReceiver rebuilt from a parcel holds the sender's binder.
package android.support.v4.os;

import android.os.IBinder;
import android.os.Parcel;

/** Receiver of results from another process: the binder read from the parcel. */
public class ResultReceiver {
    public final IBinder receiver;

    public ResultReceiver(Parcel in) {
        receiver = in.readStrongBinder();
    }
}
