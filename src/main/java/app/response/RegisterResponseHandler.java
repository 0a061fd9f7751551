package app.response;

import app.login.UploadConsumer;
import app.net.json.ResponseListener;
import com.chat.base.entity.UserInfoEntity;

/** Passes the server's answer to a registration on to the login handling of the consumer. */
public class RegisterResponseHandler implements ResponseListener {
    public final int registerType;
    public final UploadConsumer consumer;

    public RegisterResponseHandler(int registerType, UploadConsumer consumer) {
        this.registerType = registerType;
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(Object o) {
        consumer.onLoginResponse(200, "", (UserInfoEntity) o);
    }

    @Override
    public void onError2(int code, String msg) {
        consumer.onLoginResponse(code, msg, null);
    }
}
