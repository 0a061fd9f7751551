/*
 * Drives the app from login through the main tab screen and checks what it opens and queues. Most
 * tests start a StandInServer on "10001", add alice with display name Alice and log in through the
 * start flow, which keeps both in fields for later steps. The tests cover the me tab's rows and
 * points page, a conversation in the chats tab, the SyncDataWorkerUnique work and its network
 * wait, the ForegroundService worker timed by a TestScheduler, and the find page's web container
 * with its floating window. After each test, stop clears the RxJava scheduler hooks and stops the
 * server so the next test starts clean.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.sign.view.IntegralActivity;
import com.chat.uikit.fragment.ChatFragment;
import com.chat.uikit.fragment.MeFragment;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.app.Notification;
import android.net.ConnectivityManager;

import androidx.work.WorkManager;

import com.chat.base.config.AppConfig;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.manager.ConnectionManager;
import com.lorvevan.wukongim.message.WKConnection;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import app.floating.FloatWindow;
import app.subtitle.AppConfigHolder;
import com.chat.base.floating.fixed.WebContainerActivity;
import holder.FloatWindowHolder;
import standin.SignRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {
    /**
     * Set by each test before login; stop checks it for null because a test that throws before
     * ProgramHost.server returns leaves it unset.
     */
    private StandInServer server;

    @After
    public void stop() throws Exception {
        // RxJavaPlugins is static, so the TestScheduler handler set by the keep-alive test would
        // otherwise stay installed, and later tests would get computation timers that never fire.
        RxJavaPlugins.reset();
        if (server != null) server.stop();
    }

    /**
     * Order matters: alice must exist on the server before the login uses her credentials; it also
     * fills the server and alice fields the tests read afterwards.
     */
    private TabActivity loginFromStart() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "secret1");
        alice.name = "Alice";
        return ProgramHost.loginFromStart("10001", "alice", "secret1");
    }

    /**
     * Read by the tests for uid, token and server-side data; set by loginFromStart or directly by
     * the floating-window test.
     */
    private StandInServer.Account alice;

    /** From the start the login opens the tabs on the conversations; the me tab lists the user's name and the modules' entries and opens the points page. */
    @Test
    public void meTabOpensPointsPageFromStart() throws Exception {
        TabActivity tabs = loginFromStart();
        // Right after login the first shown page is the conversation list.
        assertTrue(tabs.shownPage instanceof ChatFragment);

        // The third tab button (index 2) switches shownPage to the me page.
        tabs.tabBar.getChildAt(2).performClick();
        LinearLayout entries = ((MeFragment) tabs.shownPage).entries;
        // The checks go by index: row 0 is the user's name, then five module entries in a fixed
        // order, so adding or reordering a row breaks them.
        assertEquals(6, entries.getChildCount());
        assertEquals("Alice", ((TextView) entries.getChildAt(0)).getText().toString());
        assertEquals("Wallet", ((TextView) entries.getChildAt(1)).getText().toString());
        assertEquals("Points", ((TextView) entries.getChildAt(2)).getText().toString());
        assertEquals("Settings", ((TextView) entries.getChildAt(3)).getText().toString());
        assertEquals("Security", ((TextView) entries.getChildAt(4)).getText().toString());
        assertEquals("New message notices", ((TextView) entries.getChildAt(5)).getText().toString());
        // Index 2 is the Points row.
        entries.getChildAt(2).performClick();
        // Robolectric only records the started intent, so the points page is then built by hand
        // through ProgramHost.start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntegralActivity.class.getName(), next.getComponent().getClassName());
        IntegralActivity page = (IntegralActivity) ProgramHost.start(next);
        assertTrue(page.wkVBinding.signTv.isShown());
    }

    /** A message from bob shows as a conversation in the Chats tab, and a click opens its chat. */
    @Test
    public void chatsTabOpensAConversation() throws Exception {
        TabActivity tabs = loginFromStart();
        StandInServer.Account bob = server.addAccount("bob", "pw");
        // The message below is sent only after the client is connected.
        ProgramHost.waitFor(() -> com.lorvevan.wukongim.message.WKConnection.getInstance().isConnected());
        // The payload is a type-1 message with content "hi"; the conversation it creates has bob's
        // uid as its channel, as the final check shows.
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"hi\"}");
        ChatFragment list = (ChatFragment) tabs.shownPage;
        // Each check first idles the main looper so that work posted to the main thread runs
        // before the row count is read; one row means one conversation.
        ProgramHost.waitFor(() -> { ShadowLooper.idleMainLooper(); return list.listView.getChildCount() == 1; });
        list.listView.getChildAt(0).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.chat.uikit.chat.ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bob.uid, chat.getStringExtra("channelId"));
    }

    /** The main screen queues the sync: it waits for the network, applies the app config and the user limits with their events, and queues itself again; a refused request keeps the cached limits. */
    @Test
    public void syncWorkerAppliesConfigAndLimitsAfterItsDelay() throws Exception {
        List<Object> events = new ArrayList<>();
        // Counts each limits update; one event comes from the main screen's start, and each
        // successful sync should add exactly one more.
        event.EventCenter.instance.addListener("update_user_point_count", v -> events.add(v));
        loginFromStart();
        // The main screen's start brings the limits once.
        ProgramHost.waitFor(() -> events.size() == 1);
        Application app = RuntimeEnvironment.getApplication();
        WorkManager work = WorkManager.getInstance(app);
        // The main screen queued the unique work under this name.
        assertTrue(work.isPending("SyncDataWorkerUnique"));
        // Server-side changes made before the worker runs: credit 3, a limit with
        // groupActivityRemind 1, and 40 points; the flag below is cleared so that seeing it true
        // later shows the worker applied the limit.
        standin.WalletRoutes.credit(alice, 3);
        alice.data.put("limit", com.alibaba.fastjson.JSON.parseObject("{\"groupActivityRemind\":1}"));
        SignRoutes.adjust(alice, 40, "");
        WKIM.getInstance().isShowGroupNotice = false;

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Empty capabilities make the active network count as unavailable.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // Five minutes pass with no network; an empty results list afterwards shows the work waits
        // for the network and not only for its delay.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        Thread.sleep(300);
        assertTrue(work.results.isEmpty());
        ProgramHost.online(app);
        // After the network is back, 30 s of looper time is given before waiting for the single
        // result.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        ProgramHost.waitFor(() -> work.results.size() == 1);
        ShadowLooper.idleMainLooper();
        assertTrue(work.results.get(0).success);
        // Expected values: point_count 40 matches the SignRoutes.adjust value and account_count 3
        // the wallet credit.
        assertEquals(40L, AppConfig.getUserLimitInfo().point_count);
        assertEquals(3L, AppConfig.getUserLimitInfo().account_count);
        assertEquals(2, events.size());
        assertTrue(WKIM.getInstance().isShowGroupNotice);
        assertTrue(AppConfigHolder.instance.config.appKey != null);
        // After a successful run the work is queued again under the same name.
        assertTrue(work.isPending("SyncDataWorkerUnique"));

        // With alice's token removed the next request is refused, so the new point value of 5 must
        // not reach AppConfig.
        server.tokens.remove(alice.token);
        SignRoutes.adjust(alice, 5, "");
        // Five more minutes let the queued-again run happen, as the second result shows.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        ProgramHost.waitFor(() -> work.results.size() == 2);
        ShadowLooper.idleMainLooper();
        // The cached 40 stays and no third event is sent for the refused run.
        assertEquals(40L, AppConfig.getUserLimitInfo().point_count);
        assertEquals(2, events.size());
    }

    /** The main screen starts the keep-alive service: its notification, one wake-locked worker however often it is started, and a dropped IM connection reconnected on the 300 s tick. */
    @Test
    public void keepAliveServiceNotifiesAndReconnectsOnItsInterval() throws Exception {
        loginFromStart();
        TestScheduler clock = new TestScheduler();
        // Installed after login so that computation timers created from here on run on clock and
        // move only when it is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ProgramHost.waitFor(() -> WKConnection.getInstance().isConnected());
        // The main screen's start request is only recorded, so the service is built from that same
        // intent with a Robolectric controller.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        // create, then a first start command with start id 1.
        org.robolectric.android.controller.ServiceController<ForegroundService> controller =
                Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1);
        ForegroundService service = controller.get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Receiving messages", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        keepalive.KeepAliveThread worker = service.workerThread;
        // A second start command must reuse the same worker thread, as the identity check shows.
        controller.startCommand(0, 2);
        assertTrue(worker == service.workerThread);
        // The wake lock is set on the worker, so the test waits until it is held.
        ProgramHost.waitFor(() -> worker.wakeLock != null && worker.wakeLock.isHeld());

        ConnectionManager.getInstance().disconnect(false);
        ProgramHost.waitFor(() -> !WKConnection.getInstance().isConnected());
        // At 299 s the 300 s tick has not fired; the sleep and looper idle give any reconnect time
        // to happen, so the next check means something.
        clock.advanceTimeBy(299, TimeUnit.SECONDS);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(!WKConnection.getInstance().isConnected());
        // The 300th second fires the tick and the worker reconnects.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ProgramHost.waitFor(() -> WKConnection.getInstance().isConnected());

        // Destroying the service ends the worker; join waits up to 2000 ms before the check that
        // the wake lock is released.
        controller.destroy();
        worker.join(2000);
        assertTrue(!worker.wakeLock.isHeld());
    }

    /**
     * The find window opens the app config's page in the container: a file input gets the chosen
     * file, close drops the page; floating it needs the overlay permission (refused: it stays), then
     * the window shows the page and the next main screen brings it back by the recover flag.
     */
    @Test
    public void floatingWebWindowOpensFloatsAndComesBack() throws Exception {
        server = ProgramHost.server("10001");
        // The server's API address plus /web/ is the page the find button is expected to open.
        String page = server.apiUrl() + "/web/";
        alice = server.addAccount("alice", "secret1");
        alice.name = "Alice";
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        WebContainerActivity container = openFindPage(tabs, page);

        android.net.Uri chosen = android.net.Uri.parse("content://files/report.pdf");
        android.net.Uri[][] got = new android.net.Uri[1][];
        // The chrome client's file chooser is called directly; a one-slot array holds the
        // callback's result because the lambda can't assign a local variable.
        shadowOf(container.webView).getWebChromeClient().onShowFileChooser(container.webView, uris -> got[0] = uris, null);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(container).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The picker's result returns chosen as RESULT_OK data, and the callback must pass it on
        // as the first uri.
        shadowOf(container).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(chosen));
        assertEquals(chosen, got[0][0]);

        container.closeTv.performClick();
        assertTrue(container.isFinishing());
        // A null helper webView shows that close also let go of the page.
        assertTrue(FloatWindowHolder.helper.webView == null);

        // A new container is opened because closing finished the first one.
        container = openFindPage(tabs, page);
        container.floatTv.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = confirmOverlayRequest(container);
        // Cancelled with overlays still not allowed: no window is made and the container stays
        // open.
        shadowOf(container).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(FloatWindowHolder.helper.webWindow == null);
        assertTrue(!container.isFinishing());

        container.floatTv.performClick();
        settings = confirmOverlayRequest(container);
        // Overlay drawing is allowed before the OK result arrives.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        shadowOf(container).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null);
        // 300 ms of looper time lets posted work move the page into the window.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(container.isFinishing());
        FloatWindow window = (FloatWindow) FloatWindowHolder.helper.webWindow;
        assertTrue(window.isShowing());
        // The web view now has a parent other than the container's root, that is, the window.
        assertTrue(container.webView.getParent() != null && container.webView.getParent() != container.binding.root);
        // The floating window starts at 0.6 alpha.
        assertEquals(0.6f, window.alpha, 0.001);

        // A new main screen brings the window back by the recover flag, seen as alpha 1.
        TabActivity again = Robolectric.buildActivity(TabActivity.class).setup().get();
        assertEquals(1f, window.alpha, 0.001);
        assertTrue(window.isShowing());
        // The holder is static, so the recover flag is cleared and the window closed to keep later
        // tests free of them.
        FloatWindowHolder.helper.resetRecover();
        window.cancel();
    }

    /**
     * Taps webIv on the tab screen, checks that the started intent carries page as "url", starts
     * the container from it and checks that its web view loaded the same page.
     */
    private static WebContainerActivity openFindPage(TabActivity tabs, String page) throws Exception {
        tabs.findViewById(com.chat.base.R.id.webIv).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page, open.getStringExtra("url"));
        WebContainerActivity container = (WebContainerActivity) ProgramHost.start(open);
        assertEquals(page, shadowOf(container.webView).getLastLoadedUrl());
        return container;
    }

    /** Taps OK on the explanation; the overlay settings page is asked for. */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult confirmOverlayRequest(WebContainerActivity container) {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must show the float_window_des text before the overlay settings page is
        // requested.
        assertEquals(container.getString(com.chat.base.R.string.float_window_des),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the click's work runs before the started activity is read.
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(container).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        return settings;
    }
}
