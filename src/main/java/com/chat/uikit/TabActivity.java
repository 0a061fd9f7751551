package com.chat.uikit;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import android.view.MenuItem;

/** Main screen after login, hosting the conversation, contacts and me tabs. */
public class TabActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** Id of the selected bottom tab item. */
    public int currentTab;
    /** Last keyboard height reported to the tabs; 0 when hidden. */
    public int keyboardHeight;
    /** Whether the tab screen is bound to its service (kept by TabServiceConnection). */
    public boolean serviceBound;

    /** Keyboard height changed: the tab content is laid out again. */
    public static void handleHeightChanged(TabActivity activity) {
        activity.binding.root.requestLayout();
    }

    /** Switches to the chosen tab; returns false when it was already selected. */
    public static boolean onTabItemSelected(TabActivity activity, MenuItem item) {
        if (item == null || item.getItemId() == activity.currentTab) return false;
        activity.currentTab = item.getItemId();
        activity.binding.titleTv.setText(item.getTitle());
        return true;
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
    }

    public void initListener() {
    }

    /** The main screen asks the server for a newer app version (an update dialog follows). */
    @Override
    public void initData() {
        new com.chat.base.common.CommonModel().getAppVersion(false, new app.chat.ui.TabCallbacks(this));
    }
}
