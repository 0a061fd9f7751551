package eventhub;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;

import app.login.UserApi;
import app.media.MediaSupportHelper;

/** Global settings hub: sends the user's lock time to the server. */
public final class GlobalEventHub {
    public static final GlobalEventHub instance = new GlobalEventHub();

    private final WKBaseModel model = new WKBaseModel();

    /**
     * Saves the lock-after minutes that the callback carries (its value) as the user's setting key
     * (PUT user/my/setting); the callback hears the server's status and message (TaskCallbackAdapter kind 26).
     */
    public void updateLockTime(String key, MediaSupportHelper callback) {
        JSONObject body = new JSONObject();
        body.put(key, callback.value);
        model.request(WKBaseModel.createService(UserApi.class).updateSettings(body), new util.executor.TaskCallbackAdapter(callback, 26));
    }
}
