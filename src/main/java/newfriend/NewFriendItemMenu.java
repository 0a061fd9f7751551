package newfriend;

import android.app.Activity;

/** Long-press menu of one new-friend request row; knows the list it belongs to. */
public class NewFriendItemMenu {
    /** The list (and its activity) the menu acts on. */
    public static class ListRef {
        public final Activity activity;

        public ListRef(Activity activity) {
            this.activity = activity;
        }
    }

    public final ListRef adapter;

    public NewFriendItemMenu(Activity activity) {
        this.adapter = new ListRef(activity);
    }
}
