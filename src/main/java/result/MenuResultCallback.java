package result;

import android.util.Log;

/** Result of the overlay permission request made from a call screen; kind tags the caller. */
public class MenuResultCallback {
    public final int kind;
    public final Object owner;
    public final boolean callingPressed;

    public MenuResultCallback(int kind, Object owner, boolean callingPressed) {
        this.kind = kind;
        this.owner = owner;
        this.callingPressed = callingPressed;
    }

    public void onResult(boolean granted) {
        Log.d("MenuResultCallback", "overlay permission granted=" + granted + " calling=" + callingPressed);
        // Kind 9: the call screen's minimise button; with the overlay allowed the call floats.
        if (kind == 9 && granted) ((com.norravo.call.activity.CallFragment) owner).floatCall();
    }
}
