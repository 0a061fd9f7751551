package app.group;

import app.net.json.ResultCallback;

/** Shared entry point for group member updates. */
public final class GroupApiHolder {
    public static final GroupApiHolder groupModel = new GroupApiHolder();

    /** Sends a member attribute change (action type / value) for one member of a group. */
    public void updateMember(String groupNo, String memberUid, int type, int value, ResultCallback callback) {
        GroupModel.instance.updateMemberAttribute(groupNo, memberUid, type, value, callback);
    }
}
