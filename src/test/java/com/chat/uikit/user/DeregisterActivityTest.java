/*
 * Drives account deletion end to end in Robolectric against a StandInServer holding alice, with a
 * bound phone, and bob. setUp rebuilds these accounts before each test and tearDown stops the
 * server after it, so every test starts from the same server state. The test signs in from the
 * start and walks the me tab to security and then to the delete screen. confirm submits each code
 * through the confirmation dialog, and the outcome is checked in the server's account and token
 * maps and in the app's stored token.
 */
package com.chat.uikit.user;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.chat.base.config.AppConfig;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.TabActivity;
import com.chat.uikit.fragment.MeFragment;
import com.chat.uikit.setting.SecureActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DeregisterActivityTest {
    private StandInServer server;
    /**
     * Alice's account, whose data map receives the code the server sends and whose uid and token
     * are checked after deletion.
     */
    private StandInServer.Account me;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        me = server.addAccount("alice", "secret1");
        me.name = "Alice";
        server.addAccount("bob", "secret2");
        // Gives alice a bound phone on the server before any screen is opened.
        me.data.put("phone", "13800001111");
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after each test, even a failing one, so the server is stopped every
        // time.
        server.stop();
    }

    /**
     * Types the code, taps delete and accepts the latest dialog by its positive button; this
     * relies on the delete tap having opened a dialog, which the test ensures by ticking the terms
     * box first.
     */
    private void confirm(DeregisterActivity screen, String code) {
        screen.codeEt.setText(code);
        screen.deregisterBtn.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** From the start through the me tab's security: unagreed terms and a wrong code are refused; the sent code deletes the account and signs out. */
    @Test
    public void deregisterWithSentCodeSignsOut() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        // Child 2 of the tab bar is the me tab, whose page is a MeFragment exposing its entries
        // list.
        tabs.tabBar.getChildAt(2).performClick();
        ((MeFragment) tabs.shownPage).entries.findViewWithTag("personal_center_secure").performClick();
        SecureActivity secure = (SecureActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        secure.deregisterTv.performClick();
        DeregisterActivity screen = (DeregisterActivity) ProgramHost.start(shadowOf(secure).getNextStartedActivity());
        assertEquals("Delete this account", screen.binding.titleTv.getText().toString());
        // With the terms box still unticked, tapping delete only shows the agree toast.
        screen.deregisterBtn.performClick();
        assertEquals(screen.getString(com.chat.uikit.R.string.deregister_agree), ShadowToast.getTextOfLatestToast());
        screen.agreeCb.setChecked(true);
        screen.sendCodeBtn.performClick();
        // The send request completes asynchronously, so the test polls until the server has stored
        // the code in alice's data.
        waitFor(() -> me.data.get("destroy_code") != null);
        String code = (String) me.data.get("destroy_code");
        // Picks a code sure to differ from the sent one: if the server sent 000000 it submits
        // 111111, otherwise it submits 000000.
        confirm(screen, "000000".equals(code) ? "111111" : "000000");
        waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code leaves alice's account on the server.
        assertTrue(server.accounts.containsKey(me.uid));

        confirm(screen, code);
        waitFor(() -> !server.accounts.containsKey(me.uid));
        // Runs the tasks queued on the main looper before polling for the cleared token.
        ShadowLooper.idleMainLooper();
        waitFor(() -> "".equals(AppConfig.getToken()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WKLoginActivity.class.getName(), next.getComponent().getClassName());
        // The server has also dropped the token alice signed in with.
        assertNull(server.tokens.get(me.token));
    }
}
