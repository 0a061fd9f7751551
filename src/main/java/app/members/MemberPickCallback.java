package app.members;

/** Carries the screen that confirms a member selection when the pick is done. */
public class MemberPickCallback {
    public Object target;

    public MemberPickCallback(Object target) {
        this.target = target;
    }
}
