package app.model;

import app.login.UserApi;
import app.net.json.ResultCallback;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The login module's request model; also sends the SMS code that confirms a login on a new device. */
public class LoginModel extends WKBaseModel {
    /** Asks the server to text the login check code to the user's phone; the result goes to callback. */
    public void sendAuthCode(String uid, ResultCallback callback) {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        createService(UserApi.class).smsLoginCheckPhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> callback.onResult(r.status == 0 ? 200 : r.status, r.msg),
                        e -> callback.onResult(-1, e.getMessage()));
    }
}
