package app.group;

import com.chat.uikit.group.GroupEntity;

/** Receives group info or the status of a group request. */
public interface GroupInfoCallback {
    void onGroupResult(int code, String msg, GroupEntity entity);

    void onResult(int code, String msg);
}
