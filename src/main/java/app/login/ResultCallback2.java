package app.login;

import app.dispatch.CallbackDispatcher;
import app.net.json.ResponseListener;
import com.chat.base.entity.UserInfoEntity;

/** Forwards a register/login HTTP result to a dispatcher's onLoginResult. */
public class ResultCallback2 implements ResponseListener {
    private final CallbackDispatcher dispatcher;
    private final int kind;

    public ResultCallback2(CallbackDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        dispatcher.onLoginResult(200, "", (UserInfoEntity) o);
    }

    @Override
    public void onError2(int code, String msg) {
        dispatcher.onLoginResult(code, msg, null);
    }
}
