package addfriend;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/** View binding of the screen layout: root and the views the screen uses. */
public final class AddFriendsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final EditText searchEt;

    public AddFriendsBinding(LinearLayout root, EditText searchEt) {
        this.root = root;
        this.searchEt = searchEt;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
