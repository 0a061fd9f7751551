package app.dispatch;

import app.net.json.ResponseListener;
import com.alibaba.fastjson.JSON;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserInfoEntity;

/**
 * Login result handler: forwards the server's user entity (or error) to the login dispatcher of
 * the same kind. A refused login still carries the server's answer as entity (code 110 names the
 * uid and phone of the account whose new device needs a code).
 */
public class ResultDispatcher implements ResponseListener, WKBaseModel.ErrorBodyListener {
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

    @Override
    public void onErrorBody(int code, String msg, String body) {
        onLoginResult(code, msg, body == null ? null : JSON.parseObject(body, UserInfoEntity.class));
    }
}
