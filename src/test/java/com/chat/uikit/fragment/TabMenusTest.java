/*
 * Exercises the Chats tab's "+" menu after a full login from the start. Each test picks an entry
 * by its title through ProgramHost.tabMenu, launches the intent the tab activity recorded, and
 * checks what that screen shows or opens. The scan test first fetches bob's real card from the
 * server with his token, then feeds it to the camera analysis, so the scanner decodes genuine
 * server output.
 */
package com.chat.uikit.fragment;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.camera.core.ImageAnalysis;

import com.alibaba.fastjson.JSON;
import com.chat.scan.WKScanActivity;
import com.chat.uikit.TabActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import standin.AccountRoutes;
import standin.StandInServer;

/** The Chats tab's "+" menu: start a group chat, scan a user's card. */
@RunWith(RobolectricTestRunner.class)
public class TabMenusTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;
    private Application app;
    private TabActivity tabs;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        bob.name = "Bob";
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** "Start group chat" opens the contacts chooser with the friends. */
    @Test
    public void groupChatOpensTheChooser() throws Exception {
        // Done before login, so alice's friend sync brings bob in and gives the chooser exactly
        // one row.
        AccountRoutes.befriend(alice, bob, "");
        tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ProgramHost.tabMenu(tabs, "Start group chat");
        // Launches the activity the menu entry asked for.
        ChooseContactsActivity choose = (ChooseContactsActivity) ProgramHost.start(shadowOf(app).getNextStartedActivity());
        waitFor(() -> choose.rows.getChildCount() == 1);
    }

    /** "Scan" opens the scanner; the camera sees Bob's card, which opens Bob's detail. */
    @Test
    public void scanningAUserCardOpensTheUser() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + "/user/qrcode").openConnection();
        c.setRequestProperty("token", bob.token);
        // The "\A" delimiter makes Scanner return the whole body as one token; the card is that
        // JSON's data field.
        String card = JSON.parseObject(new Scanner(c.getInputStream()).useDelimiter("\\A").next()).getString("data");
        tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ProgramHost.tabMenu(tabs, "Scan");
        WKScanActivity scan = (WKScanActivity) ProgramHost.start(shadowOf(app).getNextStartedActivity());
        // The frame built from the card goes straight to the analyser; the scanner finishes once
        // it has decoded it.
        ImageAnalysis.feed(com.lorvevan.tsdd.demo.ProgramHost.cameraFrame(card));
        waitFor(scan::isFinishing);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent names bob through its "uid" extra.
        assertEquals(bob.uid, detail.getStringExtra("uid"));
    }
}
