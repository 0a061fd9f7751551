package app.group;

/** Holds the data of a group invitation that the user can confirm. */
public class GroupInviteHolder {
    public Object payload;

    public GroupInviteHolder(Object payload) {
        this.payload = payload;
    }
}
