package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.chat.base.ui.components.ContactEditText;

/** View binding of the screen layout: root and the views the screen uses. */
public final class MediaMixedBinding implements androidx.viewbinding.ViewBinding, binding.ViewBinding {
    public final LinearLayout root;
    public final ContactEditText editText;

    public MediaMixedBinding(LinearLayout root, ContactEditText editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
