package entity;

/** A call participant: id, display name and avatar url. */
public class CallUserInfo extends callinfo.CallUserInfo {
    public CallUserInfo() {}

    public CallUserInfo(String userId, String userName, String avatarUrl) {
        super(userId, userName, avatarUrl);
    }
}
