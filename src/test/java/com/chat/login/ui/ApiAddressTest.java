/*
 * Checks the API-address dialog reached from third-party login: a long press on the title shows a
 * settings icon, and its dialog sets AppConfig.apiBaseUrl. Two servers run, one from ProgramHost
 * and a second started in setUp, and tearDown stops both. enter opens the dialog, types the text,
 * confirms and idles the main looper, so the change is applied before the test reads AppConfig.
 */
package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.chat.base.config.AppConfig;
import com.chat.login.R;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApiAddressTest {
    private StandInServer server;
    private StandInServer other;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        // The first server reports canModifyApiUrl as 1, and the test then expects the settings
        // icon to be visible.
        server.canModifyApiUrl = 1;
        // A second server gives a different address to switch to and back from.
        other = new StandInServer();
        other.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        other.stop();
    }

    /** Types text into the API-address dialog of the settings icon and confirms it. */
    private static void enter(View settings, String text) {
        settings.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Takes the dialog's custom view to be the EditText itself; the cast fails if it is a
        // container.
        EditText input = (EditText) org.robolectric.Shadows.shadowOf(dialog).getView();
        input.setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper, so the effect of confirming is in place when
        // enter returns.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * From the login screen's third-party login: an empty address is ignored; an address without a
     * scheme gets http:// and the next call (the platform's auth code) goes to that server; the
     * dialog then offers it, and the first server's address puts it back.
     */
    @Test
    public void apiAddressIsChanged() throws Exception {
        WKLoginActivity login = ProgramHost.loginScreen("10001");
        login.findViewById(R.id.quickLoginTv).performClick();
        ThirdLoginActivity third = (ThirdLoginActivity) ProgramHost.followStarted(login);
        // The long press on the title is what the next check expects to reveal settingIV.
        third.findViewById(R.id.title).performLongClick();
        View settings = third.findViewById(R.id.settingIV);
        assertEquals(View.VISIBLE, settings.getVisibility());

        enter(settings, "");
        // Empty input leaves the first server's address in place.
        assertEquals(server.apiUrl(), AppConfig.apiBaseUrl);

        enter(settings, other.apiUrl().substring("http://".length()));
        assertEquals(other.apiUrl(), AppConfig.apiBaseUrl);
        third.findViewById(R.id.giteeIV).performClick();
        // The auth code is fetched from the new address before the page starts, so the test waits
        // for the started activity.
        ProgramHost.waitFor(() -> org.robolectric.Shadows.shadowOf(third).peekNextStartedActivity() != null);
        String page = org.robolectric.Shadows.shadowOf(third).getNextStartedActivity().getStringExtra("url");
        assertTrue(page, page.startsWith(other.apiUrl() + "/user/gitee?authcode="));

        settings.performClick();
        EditText offered = (EditText) org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Opening the dialog again offers the current address prefilled.
        assertEquals(other.apiUrl(), offered.getText().toString());
        enter(settings, server.apiUrl());
        assertEquals(server.apiUrl(), AppConfig.apiBaseUrl);
    }
}
