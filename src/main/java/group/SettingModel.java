package group;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;

/** Base of the friend/group/channel models: sends one-field setting updates. */
public abstract class SettingModel extends WKBaseModel {
    /** PUTs {key: value} to the setting endpoint of the channel; the callback gets status and message. */
    public void updateSetting(String channelId, String key, int value, Object callback) {
        JSONObject body = new JSONObject();
        body.put(key, value);
        request(createSetting(channelId, body), new account.CallbackAdapter(callback, 0));
    }

    protected abstract io.reactivex.rxjava3.core.Observable<?> createSetting(String channelId, JSONObject body);
}
