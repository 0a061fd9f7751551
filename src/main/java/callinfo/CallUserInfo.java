package callinfo;

/** A call participant: id, display name and avatar url. */
public class CallUserInfo extends calluser.CallUserInfo {
    public CallUserInfo() {}

    public CallUserInfo(String userId, String userName, String avatarUrl) {
        super(userId, userName, avatarUrl);
    }
}
