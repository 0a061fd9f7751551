// Stand-in for CameraX (not served here): group-member sync result callback.
package androidx.camera.core;

import app.net.json.ResponseListener;
import app.net.json.ResultCallback;
import app.scanner.ScanModel;
import com.chat.uikit.group.service.entity.GroupMember;
import com.lorvevan.wukongim.WKIM;

import java.util.List;

/**
 * Result callback of a member sync (ScanModel.syncGroupMembers): stores the members newer than the
 * local maximum version, asks for the next batch while a full one (1000) came, then tells end.
 */
public class a0_2 implements ResponseListener {
    public final Object owner;
    public final String groupNo;
    public final long endTime;
    public final Object end;

    public a0_2(Object owner, String groupNo, long endTime, Object end) { this.owner = owner; this.groupNo = groupNo; this.endTime = endTime; this.end = end; }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object o) {
        List<GroupMember> list = (List<GroupMember>) o;
        if (list != null && !list.isEmpty()) {
            WKIM.getInstance().getChannelMembersManager().save(ScanModel.toChannelMembers((ScanModel) owner, list));
            if (list.size() >= 1000) {
                ((ScanModel) owner).syncGroupMembers(groupNo, (ResultCallback) end);
                return;
            }
        }
        if (end != null) ((ResultCallback) end).onResult(200, "");
    }

    @Override
    public void onError2(int code, String msg) {
        if (end != null) ((ResultCallback) end).onResult(code, msg);
    }
}
