/*
 * Carries one call participant's id, name and avatar URL as a Parcelable, so it can be placed in a
 * Bundle and rebuilt on the other side.
 */
package user;

import android.os.Parcel;
import android.os.Parcelable;

/** Caller or callee shown on the call screens; passed in fragment arguments. */
public class CallUserInfo implements Parcelable {
    public String userId;
    public String userName;
    public String avatarUrl;

    public CallUserInfo(String userId, String userName, String avatarUrl) {
        this.userId = userId;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them (userId, userName, avatarUrl).
     * Changing one order without the other swaps the fields.
     */
    public CallUserInfo(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        avatarUrl = in.readString();
    }

    /**
     * Android needs this public static CREATOR field to rebuild the object from a parcel.
     */
    public static final Creator<CallUserInfo> CREATOR = new Creator<CallUserInfo>() {
        @Override
        public CallUserInfo createFromParcel(Parcel in) {
            return new CallUserInfo(in);
        }

        @Override
        public CallUserInfo[] newArray(int size) {
            return new CallUserInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CallUserInfo{userId='" + userId + "', userName='" + userName + "', avatarUrl='" + avatarUrl + "'}";
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(avatarUrl);
    }
}
