package app.chat.ui;

import android.view.View;

import com.chat.base.entity.UserLimit;

/** A list screen that shows friends' online state according to the user's limits. */
public interface OnlineStateHost {
    UserLimit getUserLimit();

    void setUserLimit(UserLimit limit);

    boolean getShowOnlineState();

    void setShowOnlineState(boolean show);

    /** The list whose rows show the online state. */
    View getListView();
}
