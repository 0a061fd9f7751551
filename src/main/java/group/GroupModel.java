/*
 * Group variant of SettingModel: it supplies the request that PUTs a one-field setting body to the
 * group's setting endpoint.
 */
package group;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;

/** Model of group requests; updateSetting changes one group setting. */
public final class GroupModel extends SettingModel {
    public static final GroupModel instance = new GroupModel();

    @Override
    protected io.reactivex.rxjava3.core.Observable<?> createSetting(String groupNo, JSONObject body) {
        // A fresh service proxy is created for each call.
        return WKBaseModel.createService(GroupService.class).updateSetting(groupNo, body);
    }
}
