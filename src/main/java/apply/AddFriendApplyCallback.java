package apply;

import android.app.Activity;
import android.widget.Toast;
import app.scanner.ScanModel;
import com.chat.uikit.search.SearchUserEntity;

/** Input dialog result of "apply as friend": sends the application with the remark and updates the row. */
public final class AddFriendApplyCallback implements com.chat.base.views.TextResultListener {
    public final Activity activity;
    public final SearchUserEntity entity;
    public final Object adapter;
    public final int position;

    public AddFriendApplyCallback(Activity activity, SearchUserEntity entity, Object adapter, int position) {
        this.activity = activity;
        this.entity = entity;
        this.adapter = adapter;
        this.position = position;
    }

    /** Called with the text entered in the dialog. */
    @Override
    public void onResult(String remark) {
        new ScanModel().addFriend(entity.data.uid, entity.data.vercode, remark, (code, msg) -> {
            if (code == 200) {
                entity.showApply = false;
                if (adapter instanceof androidx.recyclerview.widget.RecyclerView.Adapter)
                    ((androidx.recyclerview.widget.RecyclerView.Adapter<?>) adapter).notifyItemChanged(position);
            } else if (msg != null) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
