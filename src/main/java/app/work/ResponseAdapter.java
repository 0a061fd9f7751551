package app.work;

import app.net.json.ResponseListener;
import com.alibaba.fastjson.JSON;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.interfaces.IChannelMemberListResult;
import java.util.ArrayList;
import java.util.List;

/** Passes a model request's result to a listener; kind 15 delivers a channel member list. */
public class ResponseAdapter implements ResponseListener {
    public final Object model;
    public final int kind;
    public final Object listener;
    public final boolean flag;

    public ResponseAdapter(Object model, int kind, Object listener, boolean flag) {
        this.model = model;
        this.kind = kind;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object o) {
        if (listener instanceof IChannelMemberListResult) {
            List<WKChannelMember> members = new ArrayList<>();
            if (o instanceof List) {
                for (Object item : (List<?>) o) {
                    if (item instanceof com.chat.uikit.group.service.entity.GroupMember) {
                        // The server's member rows map to channel members as the member sync maps them.
                        members.addAll(app.scanner.ScanModel.toChannelMembers(null,
                                java.util.Collections.singletonList((com.chat.uikit.group.service.entity.GroupMember) item)));
                        continue;
                    }
                    members.add(item instanceof WKChannelMember ? (WKChannelMember) item
                            : JSON.parseObject(JSON.toJSONString(item), WKChannelMember.class));
                }
            }
            ((IChannelMemberListResult) listener).onResult(members);
        } else if (listener instanceof ResponseListener) {
            ((ResponseListener) listener).onSuccess(o);
        }
    }

    @Override
    public void onError2(int code, String msg) {
        if (listener instanceof IChannelMemberListResult) {
            ((IChannelMemberListResult) listener).onResult(new ArrayList<>());
        } else if (listener instanceof ResponseListener) {
            ((ResponseListener) listener).onError2(code, msg);
        }
    }
}
