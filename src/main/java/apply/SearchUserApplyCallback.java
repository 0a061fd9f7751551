package apply;

import android.app.Activity;
import com.chat.uikit.search.SearchUserEntity;

/** Input dialog result of "apply as friend" on the user search screen. */
public final class SearchUserApplyCallback implements com.chat.base.views.TextResultListener {
    private final AddFriendApplyCallback delegate;

    public SearchUserApplyCallback(Activity activity, SearchUserEntity entity, Object adapter, int position) {
        delegate = new AddFriendApplyCallback(activity, entity, adapter, position);
    }

    /** Called with the text entered in the dialog. */
    @Override
    public void onResult(String remark) {
        delegate.onResult(remark);
    }
}
