package event;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserLimitInfo;

import app.net.json.ResponseListener;
import app.sync.UserLimitCallback;
import app.sync.UserLimitService;

/** The user model's sync requests. */
public final class GlobalEventHub {
    private static final WKBaseModel model = new WKBaseModel();

    private GlobalEventHub() {}

    /** Asks the server for the current user's limits; the answer goes to callback on the main thread. */
    public static void listener(UserLimitCallback callback) {
        model.request(WKBaseModel.createService(UserLimitService.class).userLimit(), new ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                callback.onUserLimitResult(200, (UserLimitInfo) o);
            }

            @Override
            public void onError2(int code, String msg) {
                callback.onUserLimitResult(code, null);
            }
        });
    }
}
