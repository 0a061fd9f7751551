package com.chat.uikit;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import com.chat.uikit.fragment.ChatFragment;
import com.chat.uikit.fragment.ContactsFragment;
import com.chat.uikit.fragment.MeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.chat.ui.TabServiceConnection;

/** Main screen after login, hosting the conversation, contacts and me tabs. */
public class TabActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** Id of the selected bottom tab item. */
    public int currentTab;
    /** Last keyboard height reported to the tabs; 0 when hidden. */
    public int keyboardHeight;
    /** Set while the keep-alive service is bound to this screen. */
    public boolean serviceBound;
    /** The tabs in bar order: title and the fragment shown for it (other modules may add one). */
    public final List<Integer> tabTitles = new ArrayList<>();
    public final List<Supplier<Fragment>> tabPages = new ArrayList<>();
    /** The bottom bar, one text a tab. */
    public LinearLayout tabBar;
    public Fragment shownPage;
    private final TabServiceConnection connection = new TabServiceConnection(this);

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
        tabTitles.add(R.string.tab_chat);
        tabPages.add(ChatFragment::new);
        tabTitles.add(R.string.tab_contacts);
        tabPages.add(ContactsFragment::new);
        tabTitles.add(R.string.tab_me);
        tabPages.add(MeFragment::new);
        binding.content.setId(View.generateViewId());
        tabBar = new LinearLayout(this);
        for (int i = 0; i < tabTitles.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(tabTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        binding.root.addView(tabBar);
    }

    public void initListener() {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            int index = i;
            tabBar.getChildAt(i).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    /** Shows the page of tab index in the content area; the selected tab's title heads the screen. */
    public void showTab(int index) {
        if (shownPage != null && currentTab == index) return;
        currentTab = index;
        binding.titleTv.setText(tabTitles.get(index));
        shownPage = tabPages.get(index).get();
        androidx.fragment.app.a_2 tx = new androidx.fragment.app.a_2(getSupportFragmentManager());
        tx.d(binding.content.getId(), shownPage, null, 2);
        tx.g();
    }

    /**
     * The main screen asks the server for a newer app version (an update dialog follows), starts
     * the keep-alive service (bound while this screen lives), brings the user's limits and the app
 * config once, queues the periodic data sync and
     * brings back the floating web page.
     */
    @Override
    public void initData() {
        new com.chat.base.common.CommonModel().getAppVersion(false, new app.chat.ui.TabCallbacks(this));
        Intent service = new Intent(this, ForegroundService.class);
        startService(service);
        bindService(service, connection, BIND_AUTO_CREATE);
        SyncDataWorker.Companion.enqueueSyncWork(this);
        // The user's limits and the app config come once at the start, not only with the first sync run.
        SyncDataWorker.runSync(new java.util.concurrent.CountDownLatch(2));
        // A page left floating comes back (the recover flag): shown again, or reopened after a restart.
        if (com.chat.base.config.AppConfig2.getInstance().getBoolean(
                com.chat.base.config.AppConfig.getUserId() + "_float_window_need_recover", false)
                && !android.text.TextUtils.isEmpty(com.chat.base.config.AppConfig.getInstance().findUrl)) {
            holder.FloatWindowHolder.helper.showWindow(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (serviceBound) unbindService(connection);
        serviceBound = false;
        super.onDestroy();
    }
}
