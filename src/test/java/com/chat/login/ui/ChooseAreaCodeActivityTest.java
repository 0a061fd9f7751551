/*
 * Walks from login to the bind-phone screen and checks its country-code picker. The picker is
 * started for a result and lists six countries from the server. The list filters as the search
 * text changes, and a clicked row returns a result that the bind screen turns into its stored code
 * and its shown prefix. setUp adds two accounts, and alice logs in.
 */
package com.chat.login.ui;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.chat.uikit.TabActivity;
import com.chat.uikit.fragment.MeFragment;
import com.chat.uikit.user.BindPhoneActivity;
import com.chat.uikit.user.MyInfoActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseAreaCodeActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        server.addAccount("alice", "secret1").name = "Alice";
        server.addAccount("bob", "secret2");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** From the start, the me tab's profile opens the bind-phone screen, whose area code opens the server's countries; a search narrows them (none for a wrong one) and a pick comes back as the code. */
    @Test
    public void pickAreaCodeForBindPhone() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        // The third tab is taken to be the me tab, since the page shown next is cast to
        // MeFragment.
        tabs.tabBar.getChildAt(2).performClick();
        ((MeFragment) tabs.shownPage).entries.getChildAt(0).performClick();
        MyInfoActivity profile = (MyInfoActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        profile.phoneTv.performClick();
        BindPhoneActivity bind = (BindPhoneActivity) ProgramHost.start(shadowOf(profile).getNextStartedActivity());
        bind.binding.areaCodeTv.performClick();
        // Started for a result, so this same intent is handed back below when the result is
        // delivered.
        Intent pick = shadowOf(bind).getNextStartedActivityForResult().intent;
        ChooseAreaCodeActivity screen = (ChooseAreaCodeActivity) ProgramHost.start(pick);
        // Rows load asynchronously; six is the number of countries the server sends.
        waitFor(() -> screen.rows.getChildCount() == 6);
        screen.searchEt.setText("nowhere");
        // The filter applies as soon as the text is set, so no wait is needed here.
        assertEquals(0, screen.rows.getChildCount());
        screen.searchEt.setText("hong");
        // "hong" leaves exactly one row, the one picked below.
        assertEquals(1, screen.rows.getChildCount());
        // A tap within 500 ms of the last accepted one is a repeat.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        screen.rows.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // is delivered to the bind screen with the original request.
        shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // Here the stored "00852" is shown as "+852".
        assertEquals("00852", bind.areaCode);
        assertEquals("+852", bind.binding.areaCodeTv.getText().toString());
    }
}
