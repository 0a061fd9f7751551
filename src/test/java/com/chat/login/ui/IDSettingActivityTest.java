/*
 * Tests the screen where a server ID is entered; join types the ID and taps login. A known ID
 * saves boot info with the server's API and TCP addresses, sets the API base URL, opens the login
 * screen and finishes. An unknown ID and a banned ID each show their own toast and leave the
 * screen open. "10001" comes from ProgramHost.server, and "20002" is added with true, which the
 * second test expects to be banned.
 */
package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.chat.base.config.AppConfig;
import com.chat.base.racing.models.BootInfo;
import com.chat.login.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IDSettingActivityTest {
    private StandInServer server;
    private IDSettingActivity activity;

    @Before
    public void setUp() throws Exception {
        server = com.lorvevan.tsdd.demo.ProgramHost.server("10001");
        server.addServerId("20002", true);
        // setup() runs create, start and resume, so the views exist before join looks them up.
        activity = Robolectric.buildActivity(IDSettingActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void join(String id) {
        ((EditText) activity.findViewById(R.id.idEt)).setText(id);
        activity.findViewById(R.id.loginTv).performClick();
    }

    /** A known ID resolves through the lookup, health check and TCP race, then opens the login screen. */
    @Test
    public void knownIdSavesBootInfoAndOpensLogin() throws Exception {
        join("10001");
        // Resolution runs asynchronously, and finishing marks its end.
        com.lorvevan.tsdd.demo.ProgramHost.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WKLoginActivity.class.getName(), next.getComponent().getClassName());
        BootInfo info = AppConfig.getBootInfo();
        assertEquals("10001", info.getId());
        assertEquals(server.apiUrl(), info.getApiUrl());
        assertEquals(server.tcpAddress(), info.getTcpAddress());
        assertEquals(server.apiUrl(), AppConfig.apiBaseUrl);
    }

    /** Unknown and banned IDs are told apart and keep the screen open. */
    @Test
    public void unknownAndBannedIdsShowTheirMessage() throws Exception {
        join("99999");
        com.lorvevan.tsdd.demo.ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.id_not_exist), ShadowToast.getTextOfLatestToast());
        // Clears the first toast so the wait below sees only the toast for the banned ID.
        ShadowToast.reset();
        join("20002");
        com.lorvevan.tsdd.demo.ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.id_has_ban), ShadowToast.getTextOfLatestToast());
        // Neither refusal finishes the screen.
        assertTrue(!activity.isFinishing());
    }
}
