/*
 * Dialog button handler that, once its fragment passes a null check, dismisses the dialog and then
 * acts on the CallFragment according to type. Type 0 passes the flag to requestOverlayPermission.
 * Any other type ends the call only when the flag is true.
 */
package app.call.listeners;

import android.content.DialogInterface;

import com.norravo.call.activity.CallFragment;

public final class CallDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final CallFragment callFragment;
    public final boolean option;

    public CallDialogClickListener(CallFragment callFragment, boolean option, int type) {
        this.type = type;
        this.callFragment = callFragment;
        this.option = option;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        switch (this.type) {
            case 0:
                CallFragment fragment = this.callFragment;
                // getClass() serves only as a null check, so a null fragment throws here, before
                // the dialog is dismissed.
                fragment.getClass();
                dialogInterface.dismiss();
                fragment.requestOverlayPermission(option);
                break;
            default:
                CallFragment fragment2 = this.callFragment;
                fragment2.getClass();
                dialogInterface.dismiss();
                // With option false the dialog only closes and no call action is taken.
                if (option) {
                    fragment2.endCall();
                    return;
                }
                break;
        }
    }
}
