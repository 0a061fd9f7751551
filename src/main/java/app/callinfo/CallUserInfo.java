package app.callinfo;

/** A call participant: user id, display name and avatar URL (the parcelable call-screen user). */
public class CallUserInfo extends user.CallUserInfo {
    public CallUserInfo(String userId, String userName, String avatarUrl) {
        super(userId, userName, avatarUrl);
    }

    @Override
    public String toString() {
        return "CallUserInfo{userId='" + userId + "', userName='" + userName + "', avatarUrl='" + avatarUrl + "'}";
    }
}
