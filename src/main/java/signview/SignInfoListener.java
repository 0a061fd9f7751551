package signview;

import android.util.Log;
import android.widget.TextView;

import com.chat.sign.model.SignInfo;
import com.chat.sign.view.SignDialog;

import app.net.json.ResponseListener;
import app.util.AppHelper;
import signapi.SignModel;
import signapi.SignService;

/**
 * The sign button's request: takes today's fresh sign info into the dialog and, when today is not
 * signed yet, records the sign-in; AppHelper kind 7 then adds the announced reward and reloads.
 */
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
        SignInfo info = (SignInfo) o;
        dialog.signInfo = info;
        if (info != null && info.isSign != 1) {
            SignModel.instance.request(SignModel.createService(SignService.class).signIn(),
                    new AppHelper(dialog, titleTv, signTv, contentTv));
        } else {
            dialog.updateSignState(titleTv, signTv, contentTv);
        }
    }

    @Override
    public void onError2(int code, String msg) {
        Log.w("SignInfo", code + " " + msg);
    }
}
