// Stand-in for ZEGO Express RTC (not served here): a room user.
package im.zego.zegoexpress.entity;

/** Room user id and name. */
public class ZegoUser {
    public String userID;
    public String userName;

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
