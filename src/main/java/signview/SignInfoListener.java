package signview;

import android.util.Log;
import android.widget.TextView;

import com.chat.sign.model.SignInfo;
import com.chat.sign.view.SignDialog;

import app.net.json.ResponseListener;

/** Puts loaded sign-in info into the sign dialog and refreshes its three texts. */
public class SignInfoListener implements ResponseListener {
    public final SignDialog dialog;
    public final TextView titleTv;
    public final TextView signTv;
    public final TextView contentTv;

    public SignInfoListener(SignDialog dialog, TextView titleTv, TextView signTv, TextView contentTv) {
        this.dialog = dialog;
        this.titleTv = titleTv;
        this.signTv = signTv;
        this.contentTv = contentTv;
    }

    @Override
    public void onSuccess(Object o) {
        dialog.signInfo = (SignInfo) o;
        dialog.updateSignState(titleTv, signTv, contentTv);
    }

    @Override
    public void onError2(int code, String msg) {
        Log.w("SignInfo", code + " " + msg);
    }
}
