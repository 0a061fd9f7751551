package com.chat.velmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserLimitInfo;
import com.chat.uikit.chat.ChatActivity;
import com.google.android.material.tabs.TabLayout;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Clock;
import java.time.Duration;

import standin.StandInServer;
import standin.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "secret1");
        alice.name = "Alice";
        bob = server.addAccount("bob", "secret2");
        bob.name = "Bob";
    }

    @After
    public void tearDown() throws Exception {
        WalletRoutes.clock = Clock.systemDefaultZone();
        server.stop();
    }

    private void showBalance(StandInServer.Account account) {
        UserLimitInfo info = AppConfig.getUserLimitInfo();
        info.account_count = WalletRoutes.balance(account);
        AppConfig.saveUserLimitInfo(info);
    }

    /** Balance, the bill tabs from the server, a bill's detail and the envelope behind it. */
    @Test
    public void balanceBillsDetailAndEnvelope() throws Exception {
        WalletRoutes.credit(alice, 25000);
        assertEquals(200, WalletHost.setPayPassword(server, alice, "secret1", "123456").getIntValue("http"));
        String packetId = WalletHost.send(server, alice, bob.uid, 1, "SINGLE", 1234, 1, "123456").getString("packetId");
        WalletHost.api(server, bob, "POST", "redpacket/" + packetId + "/claim", new JSONObject());
        WalletRoutes.credit(bob, 500);
        WalletHost.signIn(server, bob);
        showBalance(bob);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.balanceAmountTv);
        assertEquals("17.34", balance.getText().toString());
        android.view.View decor = wallet.getWindow().getDecorView();
        ProgramHost.waitFor(() -> WalletHost.findText(decor, "+12.34") != null);
        assertNotNull(WalletHost.findText(decor, "+5.00"));

        WalletHost.clickRow(WalletHost.findText(decor, "+12.34"));
        Activity bill = ProgramHost.followStarted(wallet);
        assertEquals("+12.34", ((TextView) bill.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals(packetId, ((TextView) bill.findViewById(R.id.transitionIdTv)).getText().toString());
        assertEquals("12.34", ((TextView) bill.findViewById(R.id.walletAmountTv)).getText().toString());
        WalletHost.tap(bill.findViewById(R.id.detailTv));
        ProgramHost.waitFor(() -> shadowOf(bill).peekNextStartedActivity() != null);
        Intent envelope = shadowOf(bill).getNextStartedActivity();
        assertEquals(RedEnvelopeDetailActivity.class.getName(), envelope.getComponent().getClassName());
    }

    /**
     * More bills and envelope records than a page, from the start: each bill tab scrolled to its end
     * loads the rest; the oldest bill, the income tab's last row, leads through its envelope to the
     * records (both titled), whose two tabs scrolled to their ends load the rest too.
     */
    @Test
    public void listsLoadTheirNextPages() throws Exception {
        WalletRoutes.credit(alice, 10000);
        WalletHost.setPayPassword(server, alice, "secret1", "123456");
        WalletHost.setPayPassword(server, bob, "secret2", "654321");
        for (int i = 1; i <= 21; i++) {
            String packetId = WalletHost.send(server, alice, bob.uid, 1, "SINGLE", 100 + i, 1, "123456").getString("packetId");
            WalletHost.api(server, bob, "POST", "redpacket/" + packetId + "/claim", new JSONObject());
            WalletHost.send(server, bob, alice.uid, 1, "SINGLE", i, 1, "654321");
        }
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "bob", "secret2");
        tabs.tabBar.getChildAt(2).performClick();
        ((com.chat.uikit.fragment.MeFragment) tabs.shownPage).entries.findViewWithTag("personal_center_wallet").performClick();
        Activity wallet = ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View decor = wallet.getWindow().getDecorView();
        // Bills of the tabs all, income and expenditure; the income tab comes last.
        int[] rows = {42, 21, 21};
        for (int tab : new int[]{0, 2, 1}) {
            ProgramHost.tap(shown(decor, TabLayout.class).getTabAt(tab).view);
            scrollToEnd(decor, rows[tab]);
        }
        ProgramHost.waitFor(() -> loadedAll(decor));
        RecyclerView income = shown(decor, RecyclerView.class);
        View last = income.getChildAt(income.getChildCount() - 1);
        // The amount keeps the room of its whole text; the title's column takes the rest.
        TextView amount = last.findViewById(R.id.amountTv);
        assertTrue(amount.getWidth() >= amount.getPaint().measureText(amount.getText().toString()));
        assertEquals(amount.getLeft(), ((View) last.findViewById(R.id.titleTv).getParent()).getRight());
        ProgramHost.tap(last);
        Activity bill = ProgramHost.followStarted(wallet);
        assertEquals("+1.01", ((TextView) bill.findViewById(R.id.tvAmount)).getText().toString());
        ProgramHost.drag(bill.findViewById(R.id.tvAmount), -100000);
        ProgramHost.tap(bill.findViewById(R.id.detailTv));
        ProgramHost.waitFor(() -> shadowOf(bill).peekNextStartedActivity() != null);
        RedEnvelopeDetailActivity envelope = (RedEnvelopeDetailActivity) ProgramHost.followStarted(bill);
        assertEquals("Red envelope details", ((TextView) envelope.findViewById(R.id.titleTv)).getText().toString());
        ProgramHost.tap(envelope.wkVBinding.nameView);
        Activity records = ProgramHost.followStarted(envelope);
        assertEquals("Red envelope records", ((TextView) records.findViewById(R.id.titleTv)).getText().toString());
        View list = records.getWindow().getDecorView();
        // Received, then sent.
        scrollToEnd(list, 21);
        ProgramHost.tap(shown(list, TabLayout.class).getTabAt(1).view);
        scrollToEnd(list, 21);
    }

    /**
     * From the start, alice's envelope to bob, not claimed: a day later its bubble shows it expired
     * and its detail the refund; the wallet (titled; each screen here shows its back art) lists the
     * refund bill, whose detail (titled) labels its rows and links, in words, to the envelope and its records.
     */
    @Test
    public void unclaimedEnvelopeIsRefundedADayLater() throws Exception {
        WalletRoutes.credit(alice, 1000);
        WalletHost.setPayPassword(server, alice, "secret1", "123456");
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        ProgramHost.waitFor(() -> com.lorvevan.wukongim.message.WKConnection.getInstance().isConnected());
        String packetId = WalletHost.send(server, alice, bob.uid, 1, "SINGLE", 300, 1, "123456").getString("packetId");
        ChatActivity chat = ProgramHost.openChat(tabs);
        ProgramHost.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return chat.binding.recyclerView.findViewById(R.id.envelopeLayout) != null;
        });
        WalletRoutes.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofHours(25));
        Activity envelope = tapAndFollow(chat, () -> chat.binding.recyclerView.findViewById(R.id.envelopeLayout));
        assertNotNull(WalletHost.findText(envelope.getWindow().getDecorView(), "Not claimed; 3.00 refunded"));
        ProgramHost.waitFor(() -> WalletHost.findText(chat.binding.recyclerView, "Expired") != null);
        assertBack(envelope);

        tabs.tabBar.getChildAt(2).performClick();
        ((com.chat.uikit.fragment.MeFragment) tabs.shownPage).entries.findViewWithTag("personal_center_wallet").performClick();
        Activity wallet = ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View decor = wallet.getWindow().getDecorView();
        assertEquals("Wallet", ((TextView) wallet.findViewById(R.id.titleTv)).getText().toString());
        assertBack(wallet);
        // The refund bill in the shown tab's list (the other tabs' lists hold it too), once that list has loaded all.
        ProgramHost.waitFor(() -> WalletHost.findText(shown(decor, RecyclerView.class), "Red envelope refund") != null && loadedAll(decor));
        Activity bill = tapAndFollow(wallet, () -> WalletHost.findText(shown(decor, RecyclerView.class), "Red envelope refund"));
        View billView = bill.getWindow().getDecorView();
        assertEquals("+3.00", ((TextView) bill.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("Income details", ((TextView) bill.findViewById(R.id.titleTv)).getText().toString());
        for (String label : new String[]{"Time", "Transaction number", "Balance"}) assertNotNull(label, WalletHost.findText(billView, label));
        assertEquals(packetId, ((TextView) bill.findViewById(R.id.transitionIdTv)).getText().toString());
        assertEquals("10.00", ((TextView) bill.findViewById(R.id.walletAmountTv)).getText().toString());
        assertBack(bill);
        ProgramHost.drag(bill.findViewById(R.id.tvAmount), -100000);
        ProgramHost.tap(WalletHost.findText(billView, "View the red envelope"));
        ProgramHost.waitFor(() -> shadowOf(bill).peekNextStartedActivity() != null);
        Activity again = ProgramHost.followStarted(bill);
        ProgramHost.tap(WalletHost.findText(again.getWindow().getDecorView(), "Red envelope records"));
        assertBack(ProgramHost.followStarted(again));
        assertEquals(1000, WalletRoutes.balance(alice));
    }

    /** Taps the view that target finds and creates the screen that from starts, once its answer comes. */
    static Activity tapAndFollow(Activity from, java.util.function.Supplier<View> target) throws Exception {
        ProgramHost.tap(target.get());
        ProgramHost.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return ProgramHost.followStarted(from);
    }

    /**
     * The shown list has loaded its last page (its footer tells the end): its rows are no longer
     * drawn anew, as a page comes, under a finger that taps them.
     */
    static boolean loadedAll(View decor) {
        RecyclerView list = shown(decor, RecyclerView.class);
        return ((com.chad.library.adapter.base.f_2) list.getAdapter()).getLoadMoreModule().loadMoreStatus
                == com.chad.library.adapter.base.loadmore.LoadMoreStatus.End;
    }

    /** The screen's back button shows its art. */
    private static void assertBack(Activity screen) {
        assertNotNull(((ImageView) screen.findViewById(R.id.backIv)).getDrawable());
    }

    /** Drags the shown list up until it holds count rows with an amount, the last of them showing whole. */
    private static void scrollToEnd(View decor, int count) throws InterruptedException {
        ProgramHost.waitFor(() -> {
            RecyclerView list = shown(decor, RecyclerView.class);
            ProgramHost.drag(list, -100000);
            int amounts = 0;
            for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.amountTv) != null) amounts++;
            return amounts == count && ProgramHost.showsWhole(list.getChildAt(list.getChildCount() - 1));
        });
    }

    /** The first shown view of the type under root, or null. */
    static <T extends View> T shown(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
