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

import standin.SignRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {
    private StandInServer server;

    @After
    public void stop() throws Exception {
        if (server != null) server.stop();
    }

    /** From the start the login opens the tabs on the conversations; the me tab lists the modules' entries and opens the points page. */
    @Test
    public void meTabOpensPointsPageFromStart() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        alice.name = "Alice";
        SignRoutes.adjust(alice, 30, "");
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        assertTrue(tabs.shownPage instanceof ChatFragment);

        tabs.tabBar.getChildAt(2).performClick();
        LinearLayout entries = ((MeFragment) tabs.shownPage).entries;
        assertEquals(2, entries.getChildCount());
        assertEquals("Wallet", ((TextView) entries.getChildAt(0)).getText().toString());
        assertEquals("Points", ((TextView) entries.getChildAt(1)).getText().toString());
        entries.getChildAt(1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntegralActivity.class.getName(), next.getComponent().getClassName());
        IntegralActivity page = (IntegralActivity) ProgramHost.start(next);
        assertTrue(page.wkVBinding.signTv.isShown());
    }
}
