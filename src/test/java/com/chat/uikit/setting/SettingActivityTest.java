package com.chat.uikit.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.chat.base.config.UserConfig;
import com.lorvevan.tsdd.demo.MainActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.AppModuleRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "secret1");
        alice.name = "Alice";
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** From the program's start, logged in: the personal centre's settings entry opens the settings. */
    private SettingActivity settings() throws Exception {
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", alice.username, alice.password);
        tabs.tabBar.getChildAt(2).performClick();
        ((com.chat.uikit.fragment.MeFragment) tabs.shownPage).entries.findViewWithTag("personal_center_setting").performClick();
        return started(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), SettingActivity.class);
    }

    private static <T extends Activity> T started(Intent next, Class<T> type) throws Exception {
        assertEquals(type.getName(), next.getComponent().getClassName());
        return type.cast(ProgramHost.start(next));
    }

    private static boolean[] checked(AppModulesActivity screen) {
        ViewGroup list = (ViewGroup) screen.binding.content.getChildAt(0);
        boolean[] checked = new boolean[list.getChildCount()];
        for (int i = 0; i < checked.length; i++) checked[i] = ((CheckedTextView) list.getChildAt(i)).isChecked();
        return checked;
    }

    private static CheckedTextView row(AppModulesActivity screen, int index) {
        return (CheckedTextView) ((ViewGroup) screen.binding.content.getChildAt(0)).getChildAt(index);
    }

    /**
     * The server's modules are listed (the forced one on); the user switches one of choice, a
     * module the server fixes stays as it is, and leaving restarts the app on a new task. The
     * choice is kept for the next listing.
     */
    @Test
    public void modulesSwitchAndRestartTheApp() throws Exception {
        AppModuleRoutes.offer(server, "moments", "Moments", "", 1);
        AppModuleRoutes.offer(server, "wallet", "Wallet", "", 2);
        AppModuleRoutes.offer(server, "games", "Games", "", 1);
        SettingActivity settings = settings();
        settings.modulesTv.performClick();
        AppModulesActivity modules = started(shadowOf(settings).getNextStartedActivity(), AppModulesActivity.class);
        ProgramHost.waitFor(() -> modules.adapter.getItemCount() == 3);
        assertArrayEquals(new boolean[]{false, true, false}, checked(modules));

        ShadowToast.reset();
        row(modules, 1).performClick();
        assertEquals("Wallet is set by the server", ShadowToast.getTextOfLatestToast());
        row(modules, 0).performClick();
        assertArrayEquals(new boolean[]{true, true, false}, checked(modules));

        modules.onBackPressed();
        ProgramHost.agree(ProgramHost.dialog());
        Intent restart = shadowOf(modules).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        AppModulesActivity again = Robolectric.buildActivity(AppModulesActivity.class).setup().get();
        ProgramHost.waitFor(() -> again.adapter.getItemCount() == 3);
        assertArrayEquals(new boolean[]{true, true, false}, checked(again));
    }

    private static LockSettingActivity lockScreen(SettingActivity settings) throws Exception {
        settings.lockTv.performClick();
        return started(shadowOf(settings).getNextStartedActivity(), LockSettingActivity.class);
    }

    /**
     * A lock time chosen is saved on the server and in the user's info, and shown when the screen
     * opens again; a choice the server refuses (the session ended) leaves the screen open with the
     * message and the saved time as it was.
     */
    @Test
    public void lockTimeIsSavedOrRefused() throws Exception {
        SettingActivity settings = settings();
        LockSettingActivity lock = lockScreen(settings);
        assertTrue(lock.choices[0].isChecked());
        lock.choices[2].performClick();
        ProgramHost.waitFor(lock::isFinishing);
        assertEquals(5, ((Map<?, ?>) alice.data.get("settings")).get("lock_after_minute"));
        assertEquals(5, UserConfig.getUserInfo().lock_after_minute);

        LockSettingActivity again = lockScreen(settings);
        assertTrue(again.choices[2].isChecked());
        again.choices[4].performClick();
        ProgramHost.waitFor(again::isFinishing);
        assertEquals(60, UserConfig.getUserInfo().lock_after_minute);

        server.tokens.remove(alice.token);
        LockSettingActivity refused = lockScreen(settings);
        ShadowToast.reset();
        refused.choices[1].performClick();
        ProgramHost.waitFor(() -> "not logged in".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        assertEquals(60, UserConfig.getUserInfo().lock_after_minute);
    }

    /**
     * The system in night mode: the theme screen, not following it from the start, is not night;
     * following the system is switched on, kept when the screen is opened again, which is night
     * (dark, its text readable), then switched off, and the next screen is not night (light).
     */
    @Test
    @Config(qualifiers = "night")
    public void themeFollowsTheSystem() throws Exception {
        SettingActivity settings = settings();
        for (boolean follow : new boolean[]{true, false, true}) {
            settings.themeTv.performClick();
            WKThemeSettingActivity theme = started(shadowOf(settings).getNextStartedActivity(), WKThemeSettingActivity.class);
            assertEquals(!follow, theme.followSystemSw.isChecked());
            int night = theme.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            assertEquals(follow ? Configuration.UI_MODE_NIGHT_NO : Configuration.UI_MODE_NIGHT_YES, night);
            int background = ((android.graphics.drawable.ColorDrawable) theme.getWindow().getDecorView().getBackground()).getColor();
            assertEquals(!follow, android.graphics.Color.luminance(background) < 0.2f);
            assertTrue(Math.abs(android.graphics.Color.luminance(theme.binding.titleTv.getCurrentTextColor()) - android.graphics.Color.luminance(background)) > 0.6f);
            theme.followSystemSw.performClick();
            assertEquals(follow, theme.getSharedPreferences("wk_theme", 0).getBoolean("follow_system", !follow));
        }
    }

    /**
     * The about screen's update check: with nothing newer it says so; a published (forced) release
     * offers its update dialog, whose update downloads the package with progress and asks to allow
     * installing it; an optional release's dialog can be put off.
     */
    @Test
    public void aboutChecksForUpdates() throws Exception {
        SettingActivity settings = settings();
        settings.aboutTv.performClick();
        WKAboutActivity about = started(shadowOf(settings).getNextStartedActivity(), WKAboutActivity.class);
        about.checkTv.performClick();
        ProgramHost.waitFor(() -> about.getString(com.chat.uikit.R.string.latest_version).equals(ShadowToast.getTextOfLatestToast()));

        standin.AppRoutes.publish(server, "9.9.9", "fixes", true, "PK-package-bytes");
        about.checkTv.performClick();
        ProgramHost.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.chat.base.R.id.sureBtn) != null);
        assertEquals("9.9.9", about.latestVersion.app_version);
        android.app.Dialog forced = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        forced.findViewById(com.chat.base.R.id.sureBtn).performClick();
        android.widget.ProgressBar progress = forced.findViewById(com.chat.base.R.id.progressBar);
        assertEquals(android.view.View.VISIBLE, progress.getVisibility());
        ProgramHost.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(next.getAction());
        });
        assertEquals(100, progress.getProgress());
        assertTrue(forced.isShowing());

        standin.AppRoutes.publish(server, "9.9.10", "more fixes", false, "PK-package-bytes");
        about.checkTv.performClick();
        ProgramHost.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != forced);
        android.app.Dialog optional = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        optional.findViewById(com.chat.base.R.id.cancelTv).performClick();
        assertFalse(optional.isShowing());
    }

    /**
     * The me tab's new-message notice entry, its last row, tapped once scrolled to on the default
     * screen: switched off on the server; refused while signed out on the server, it switches back.
     */
    @Test
    public void newMessageNoticeIsSaved() throws Exception {
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", alice.username, alice.password);
        tabs.tabBar.getChildAt(2).performClick();
        com.chat.uikit.fragment.MeFragment me = (com.chat.uikit.fragment.MeFragment) tabs.shownPage;
        android.view.View last = me.entries.getChildAt(me.entries.getChildCount() - 1);
        assertEquals("personal_center_notice", last.getTag());
        ProgramHost.drag(me.getView(), -100000);
        ProgramHost.tap(last);
        MsgNoticesSettingActivity notices = started(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), MsgNoticesSettingActivity.class);
        assertTrue(notices.noticeSw.isChecked());
        notices.noticeSw.performClick();
        ProgramHost.waitFor(notices.noticeSw::isEnabled);
        assertEquals(0, ((java.util.Map<?, ?>) alice.data.get("settings")).get("new_msg_notice"));

        server.tokens.remove(alice.token);
        notices.noticeSw.performClick();
        ProgramHost.waitFor(() -> "not logged in".equals(ShadowToast.getTextOfLatestToast()));
        ProgramHost.waitFor(notices.noticeSw::isEnabled);
        assertFalse(notices.noticeSw.isChecked());
        assertEquals(0, ((java.util.Map<?, ?>) alice.data.get("settings")).get("new_msg_notice"));
    }

    /** The message backup: before any message the backup is empty; once bob's message arrives it is in the backup file. */
    @Test
    public void messagesAreBackedUp() throws Exception {
        StandInServer.Account bob = server.addAccount("bob", "secret2");
        SettingActivity settings = settings();
        settings.backupTv.performClick();
        com.chat.uikit.message.BackupRestoreMessageActivity backup = started(shadowOf(settings).getNextStartedActivity(), com.chat.uikit.message.BackupRestoreMessageActivity.class);
        java.io.File file = new java.io.File(backup.getFilesDir(), "messages_backup.json");
        backup.backupBtn.performClick();
        assertEquals(file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertEquals("[]", new String(java.nio.file.Files.readAllBytes(file.toPath())));

        ProgramHost.waitFor(() -> com.lorvevan.wukongim.message.WKConnection.getInstance().isConnected());
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"hi from bob\"}");
        ProgramHost.waitFor(() -> {
            backup.backupBtn.performClick();
            try {
                return new String(java.nio.file.Files.readAllBytes(file.toPath())).contains("hi from bob");
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }
}
