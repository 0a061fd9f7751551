package com.chat.sign.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.UserLimitInfo;
import com.chat.sign.R;
import com.chat.sign.model.IntegralItem;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;

import events.EventBus;
import standin.SignRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {
    private StandInServer server;

    @After
    public void stop() throws Exception {
        // The clock is static and would otherwise carry the last fixed date into later tests.
        SignRoutes.clock = Clock.systemDefaultZone();
        com.lorvevan.wukongim.WKIM.getInstance().getConnectionManager().disconnect(true);
        com.lorvevan.wukongim.db.WKDBHelper.closeAll();
        // server is still null if a test failed before creating it.
        if (server != null) server.stop();
    }

    /**
     * From the program's start the Me tab's points page shows the server's count, once the user's
     * limits arrive; scrolled to its end, the history loads its second page, where January goes on
     * under page 1's header; the expenditure tab; the point event.
     */
    @Test
    public void pointsPageShowsBalanceAndHistoryByMonth() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "secret");
        alice.name = "Alice";
        // 25 days from 20 January: +10 a day, -3 on every fifth day.
        for (int day = 1; day <= 25; day++) {
            // Day 1 lands on 20 January (19 + 1) and day 25 on 13 February, so twelve records fall
            // in January and thirteen in February.
            SignRoutes.clock = on(LocalDateTime.of(2026, 1, 19, 10, 0).plusDays(day));
            // Days 5, 10, 15, 20 and 25 take away 3 and the other twenty days add 10. That gives
            // 200 - 15 = 185, the balance awaited below.
            SignRoutes.adjust(alice, day % 5 == 0 ? -3 : 10, "");
        }
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret");
        // The third tab is Me, and its points entry starts the page through the application.
        tabs.tabBar.getChildAt(2).performClick();
        ((com.chat.uikit.fragment.MeFragment) tabs.shownPage).entries.findViewWithTag("personal_center_integral").performClick();
        IntegralActivity page = (IntegralActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Runs delayed main-thread work, including the page's first loads, before polling.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.MINUTES);
        ProgramHost.waitFor(() -> "185".equals(page.wkVBinding.balanceAmountTv.getText().toString()));

        IntegralFragment all = (IntegralFragment) page.fragments.get(0);
        ViewGroup list = all.wkVBinding.recyclerView;
        // Keeps dragging to the end, which requests the second page, until all 27 rows (25 records
        // and two month headers) are loaded and the last row is fully shown.
        ProgramHost.waitFor(() -> {
            ProgramHost.drag(list, -100000);
            return all.items.size() == 27 && !all.loading && ProgramHost.showsWhole(list.getChildAt(list.getChildCount() - 1));
        });
        // There is no third page: everything came in the two loaded pages.
        assertFalse(all.canLoadMore);
        // A row's amount keeps the room of its whole text; the title's column takes the rest.
        View last = list.getChildAt(list.getChildCount() - 1);
        TextView amount = last.findViewById(R.id.amountTv);
        // The amount view is at least as wide as its measured text, so the text is not cut.
        assertTrue(amount.getWidth() >= amount.getPaint().measureText(amount.getText().toString()));
        assertEquals(amount.getLeft(), ((View) last.findViewById(R.id.titleTv).getParent()).getRight());
        // Two headers only: January, begun on page 1, goes on with page 2's records.
        assertEquals("2026-02", ((IntegralItem) all.items.get(0)).getMonthGroup().getMonth());
        // Rows are newest first. February's header is at 0 with its 13 records at 1 to 13, and
        // January's header is at 14 with its 12 records at 15 to 26, with no repeated header.
        assertEquals("2026-01", ((IntegralItem) all.items.get(14)).getMonthGroup().getMonth());
        for (int i = 15; i < 27; i++) {
            assertEquals(IntegralItem.TYPE_ITEM, ((IntegralItem) all.items.get(i)).getItemType());
        }

        // Tab 2 holds expenditures only. The five -3 records (three in February, two in January)
        // plus two headers make 7 rows, and row 1 is February's first record.
        page.wkVBinding.vp.setCurrentItem(2);
        IntegralFragment spent = (IntegralFragment) page.fragments.get(2);
        ProgramHost.waitFor(() -> spent.isAdded() && spent.items.size() == 7 && !spent.loading);
        assertEquals(-3L, ((IntegralItem) spent.items.get(1)).getRecord().getAmount());

        UserLimitInfo limit = AppConfig.getUserLimitInfo();
        limit.point_count = 200;
        AppConfig.saveUserLimitInfo(limit);
        // As the user-limit sync sends it.
        EventBus.INSTANCE.invokeEndpointBySid(limit, "update_user_point_count");
        assertEquals("200", page.wkVBinding.balanceAmountTv.getText().toString());
    }

    /** Day one earns 5, a repeat that day earns nothing, day two earns the announced 10. */
    @Test
    public void dailySignInOnTwoDays() throws Exception {
        StandInServer.Account account = login(0);
        // Sets 1 March at 10:00, with a stored point count of 0 from login(0).
        SignRoutes.clock = on(LocalDateTime.of(2026, 3, 1, 10, 0));
        IntegralActivity page = openPointsPage();

        SignDialog dialog = openSignDialog(page);
        assertEquals(page.getString(R.string.sign_in_title_unsign), text(dialog, R.id.titleTv));
        // A first sign-in announces 5 points.
        assertEquals(page.getString(R.string.sign_in_integral_add, 5), text(dialog, R.id.contentTv));
        dialog.findViewById(R.id.signTv).performClick();
        ProgramHost.waitFor(() -> "5".equals(page.wkVBinding.balanceAmountTv.getText().toString()));
        ProgramHost.waitFor(() -> page.getString(R.string.sign_in_title_signed).equals(text(dialog, R.id.titleTv)));
        assertFalse(dialog.findViewById(R.id.signTv).isEnabled());
        assertEquals(5L, points(account));

        // The checkbox keeps today's date when the dialog closes.
        dialog.findViewById(R.id.checkbox).performClick();
        dialog.findViewById(R.id.cancelTv).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), AppConfig.getSignDate());

        // Again the same day: the fresh sign info says signed, so nothing is recorded.
        SignDialog again = openSignDialog(page);
        // Reopened, the dialog shows the box still ticked from the stored date.
        assertTrue(again.checkBox.checked);
        // Clearing signInfo lets the wait below detect the fresh info that the tap fetches.
        again.signInfo = null;
        again.findViewById(R.id.signTv).performClick();
        ProgramHost.waitFor(() -> again.signInfo != null);
        // Gives any reward request a moment to land before checking that nothing changed.
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("5", page.wkVBinding.balanceAmountTv.getText().toString());
        assertEquals(5L, points(account));
        again.dismiss();

        // Moves to the next day, so the run continues and the dialog announces 10.
        SignRoutes.clock = on(LocalDateTime.of(2026, 3, 2, 9, 0));
        SignDialog dayTwo = openSignDialog(page);
        assertEquals(page.getString(R.string.sign_in_integral_add, 10), text(dayTwo, R.id.contentTv));
        dayTwo.findViewById(R.id.signTv).performClick();
        ProgramHost.waitFor(() -> "15".equals(page.wkVBinding.balanceAmountTv.getText().toString()));
        assertEquals(15L, points(account));
        // After day two the dialog shows the continuous-sign text with 15, the balance so far.
        ProgramHost.waitFor(() -> page.getString(R.string.continuous_sign_rewards, 15).equals(text(dayTwo, R.id.contentTv)));

        IntegralFragment all = (IntegralFragment) page.fragments.get(0);
        // Three rows: March's header and the two sign-in records, with the newest at 1.
        ProgramHost.waitFor(() -> all.items.size() == 3 && !all.loading);
        assertEquals("continuous_sign", ((IntegralItem) all.items.get(1)).getRecord().getChangeType());
        assertEquals(10L, ((IntegralItem) all.items.get(1)).getRecord().getAmount());
    }

    /** The server refuses a second sign-in the same day; a missed day starts the run again at 5. */
    @Test
    public void secondSignInSameDayRefusedAndMissedDayRestartsRun() throws Exception {
        StandInServer.Account account = login(0);
        // 1 April, 2 April twice, then 4 April, with the 3rd missed.
        int[] days = {1, 2, 2, 4};
        Object[] answers = new Object[days.length];
        for (int i = 0; i < days.length; i++) {
            SignRoutes.clock = on(LocalDateTime.of(2026, 4, days[i], 8, 0));
            // A final copy of i for the listener, which fills its own slot on success or error.
            int at = i;
            // Calls the sign-in endpoint through the app's model without any screen.
            signapi.SignModel.instance.request(com.chat.base.base.WKBaseModel.createService(signapi.SignService.class).signIn(),
                    new app.net.json.ResponseListener() {
                        @Override
                        public void onSuccess(Object o) {
                            // Success stores the reward as a Long, and an error below stores the
                            // code as an Integer. This is why the expected list mixes 5L and 400.
                            answers[at] = ((com.alibaba.fastjson.JSONObject) o).getLong("reward");
                        }

                        @Override
                        public void onError2(int code, String msg) {
                            answers[at] = code;
                        }
                    });
            ProgramHost.waitFor(() -> answers[at] != null);
        }
        // 5 and 10 for two days in a row, 400 for the repeat on 2 April, and 5 again after the
        // gap.
        assertEquals(java.util.Arrays.asList(5L, 10L, 400, 5L), java.util.Arrays.asList(answers));
        // 5 + 10, nothing for the repeat, then 5 after the missed third day.
        assertEquals(20L, points(account));
        // Only the three successful sign-ins are recorded.
        assertEquals(3, SignRoutes.points(account).records.size());
    }

    /** A stored account with its token and uid, and its point count in the user limits. */
    private StandInServer.Account login(long pointCount) throws Exception {
        // Each test that calls this starts its own server, which stop() then closes.
        server = ProgramHost.server("10001");
        StandInServer.Account account = server.addAccount("alice", "secret");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = account.uid;
        user.token = account.token;
        user.name = "Alice";
        AppConfig.setUserInfo(user);
        AppConfig.setToken(account.token);
        // Storing the user, token and uid lets the app open as logged in without the login
        // screens.
        AppConfig.setUid(account.uid);
        // As the server-ID screen posts the resolved API address.
        EventBus.INSTANCE.invokeEndpointBySid(server.apiUrl(), "initBaseUrl");
        UserLimitInfo limit = new UserLimitInfo();
        limit.point_count = pointCount;
        // The page's balance starts from this stored point count.
        AppConfig.saveUserLimitInfo(limit);
        return account;
    }

    /** The main screen's me tab and its points entry (registered by the points module at start). */
    private static IntegralActivity openPointsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.chat.uikit.TabActivity tabs = org.robolectric.Robolectric.buildActivity(com.chat.uikit.TabActivity.class).setup().get();
        tabs.tabBar.getChildAt(2).performClick();
        ((com.chat.uikit.fragment.MeFragment) tabs.shownPage).entries.findViewWithTag("personal_center_integral").performClick();
        return (IntegralActivity) ProgramHost.start(shadowOf(app).getNextStartedActivity());
    }

    private static SignDialog openSignDialog(IntegralActivity page) throws Exception {
        // Taps within half a second of each other count once.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.wkVBinding.signTv.performClick();
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        SignDialog[] found = new SignDialog[1];
        // The dialog is added as a view to the window's decor, so it is found by scanning the
        // decor's children until one appears.
        ProgramHost.waitFor(() -> {
            for (int i = 0; i < decor.getChildCount(); i++) {
                View child = decor.getChildAt(i);
                if (child instanceof SignDialog) found[0] = (SignDialog) child;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(SignDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static long points(StandInServer.Account account) {
        return SignRoutes.points(account).balance;
    }

    /**
     * Returns a fixed clock at that local time in the default zone, so the server records every
     * change at exactly that moment.
     */
    private static Clock on(LocalDateTime time) {
        return Clock.fixed(time.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }
}
