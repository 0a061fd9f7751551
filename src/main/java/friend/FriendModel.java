/*
 * Supplies group.SettingModel with the friend-settings request. createSetting returns the PUT
 * users/{uid}/setting call for one uid and body.
 */
package friend;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;

/** Model of friend requests; updateSetting changes one friend setting. */
public final class FriendModel extends group.SettingModel {
    public static final FriendModel instance = new FriendModel();

    @Override
    protected io.reactivex.rxjava3.core.Observable<?> createSetting(String uid, JSONObject body) {
        // The Observable is only built here and is not subscribed.
        return WKBaseModel.createService(ConversationService.class).updateSetting(uid, body);
    }
}
