/*
 * Checks the version check the tab screen runs after start, against releases published on a
 * StandInServer. setUp starts the server and adds alice, and tearDown stops it. The forced case
 * taps the update dialog twice, first without and then with permission to install packages, and
 * reads the intents each tap starts. The other case logs in by setting the token and uid directly
 * and expects no dialog.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.chat.base.R;
import com.chat.base.config.AppConfig;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.AppRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TabActivityUpdateTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        server.addAccount("alice", "pw").name = "Alice";
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * From the start, a forced release: the dialog shows its text, its button offers the update and
     * it can't be dismissed; the package downloads with progress; installing apps not allowed yet
     * opens that settings page, once allowed the next tap hands the package to the installer
     * through the FileProvider.
     */
    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception {
        // Publishes 9.9.9 with this text as a forced release; the last argument is the package the
        // download returns.
        AppRoutes.publish(server, "9.9.9", "Faster sync; fixed QR saving", true, "PK-package-bytes");
        ProgramHost.loginFromStart("10001", "alice", "pw");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The agreement came first; the version dialog follows the main screen's check.
        ProgramHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Faster sync; fixed QR saving", ((android.widget.TextView) dialog.findViewById(R.id.contentTv)).getText().toString());
        // A forced release can't be dismissed: the dialog isn't cancelable and its cancel text is
        // gone.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelTv).getVisibility());
        assertEquals(app.getString(R.string.update_now), ((android.widget.Button) dialog.findViewById(R.id.sureBtn)).getText().toString());
        dialog.findViewById(R.id.sureBtn).performClick();
        ProgramHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Installing isn't allowed yet, so the tap opens the unknown-sources settings page and the
        // dialog stays.
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(dialog.isShowing());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.findViewById(R.id.sureBtn).performClick();
        ProgramHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // After the permission is granted, the second tap passes the package to the installer: a
        // content uri with the apk MIME type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Progress 100 shows the download finished.
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progressBar)).getProgress());
        assertTrue(dialog.isShowing());
    }

    /** The installed version (nothing newer published) shows no dialog. */
    @Test
    public void currentVersionShowsNoDialog() throws Exception {
        StandInServer.Account me = server.accounts.values().iterator().next();
        // The stored token and uid stand for a login without the start flow; the app is then
        // pointed at the server.
        AppConfig.setToken(me.token);
        AppConfig.setUid(me.uid);
        ((com.lorvevan.tsdd.demo.TSApplication) org.robolectric.RuntimeEnvironment.getApplication()).applyApiUrl(server.apiUrl());
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The 1.5 s sleep and the looper idle give the version check time to post a dialog; a null
        // latest dialog means none was shown.
        Thread.sleep(1500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(tab.isFinishing());
    }
}
