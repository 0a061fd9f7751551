package calluser;

/** A call participant: id, display name and avatar url. */
public class CallUserInfo {
    public String userId;
    public String userName;
    public String avatarUrl;

    public CallUserInfo() {}

    public CallUserInfo(String userId, String userName, String avatarUrl) {
        this.userId = userId;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return "CallUserInfo{userId=" + userId + ", userName=" + userName + ", avatarUrl=" + avatarUrl + "}";
    }
}
