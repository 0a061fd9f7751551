package model;

import room.CallRoom;

/** A call participant (id, name, avatar) in a given room. */
public class CallUserInfo extends CallRoom {
    public String userId;
    public String userName;
    public String avatarUrl;

    public CallUserInfo(String roomId, String userId, String userName, String avatarUrl) {
        super(roomId);
        this.userId = userId;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
    }
}
