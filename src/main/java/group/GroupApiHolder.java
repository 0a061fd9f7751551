/*
 * Exposes the single GroupModel instance under two static names; the class itself cannot be
 * created.
 */
package group;

/** Holds the group model. */
public final class GroupApiHolder {
    public static final GroupModel INSTANCE = GroupModel.instance;
    public static final GroupModel model = GroupModel.instance;

    private GroupApiHolder() {}
}
