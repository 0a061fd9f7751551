package app.callinfo;

/** A call participant: user id, display name and avatar URL. */
public class CallUserInfo {
    public final String userId;
    public final String userName;
    public final String avatarUrl;

    public CallUserInfo(String userId, String userName, String avatarUrl) {
        this.userId = userId;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return "CallUserInfo{userId='" + userId + "', userName='" + userName + "', avatarUrl='" + avatarUrl + "'}";
    }
}
