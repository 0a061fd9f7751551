package app.dispatch;

import app.net.json.ResponseListener;
import com.chat.base.entity.UserInfoEntity;

/** Login result handler: forwards the server's user entity (or error) to the login dispatcher of the same kind. */
public class ResultDispatcher implements ResponseListener {
    private final CallbackDispatcher dispatcher;

    public ResultDispatcher(int kind, Object owner, Object payload) {
        this.dispatcher = new CallbackDispatcher(kind, owner, payload);
    }

    public void onLoginResult(int code, String msg, UserInfoEntity entity) {
        dispatcher.onLoginResult(code, msg, entity);
    }

    @Override
    public void onSuccess(Object o) {
        onLoginResult(200, "", (UserInfoEntity) o);
    }

    @Override
    public void onError2(int code, String msg) {
        onLoginResult(code, msg, null);
    }
}
