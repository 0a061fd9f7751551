/*
 * Follows a group video call from alice's chat in g1. The video button starts the member chooser,
 * whose checkable rows, search field and confirm button yield a result intent of the chosen uids.
 * That result is passed back to the chat, which starts the call through the process-wide
 * CallManager session and opens the call screen. tearDown resets that shared session because it
 * outlives each test.
 */
package com.chat.uikit.group;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import callkit.CallManager;
import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseVideoCallMembersActivityTest {
    private StandInServer server;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        // Three members give the chooser three rows; only alice has a display name, so the others
        // show their usernames "bob" and "carol".
        GroupRoutes.addMember(server, "g1", bob);
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", server.addAccount("carol", "pw"));
    }

    @After
    public void tearDown() throws Exception {
        // The call kit lives as long as the process, which the tests share.
        CallManager.session.resetCall();
        // Runs any work the reset posts before the session's user is cleared.
        ShadowLooper.idleMainLooper();
        CallManager.session.setSelf(null);
        ProgramHost.stop(server);
    }

    /**
     * Matches a row's text exactly; throws AssertionError when no row matches, for example after a
     * search has filtered it out.
     */
    private static CheckBox row(ChooseVideoCallMembersActivity screen, String name) {
        for (int i = 0; i < screen.rows.getChildCount(); i++) {
            CheckBox box = (CheckBox) screen.rows.getChildAt(i);
            if (box.getText().toString().equals(name)) return box;
        }
        throw new AssertionError("no row " + name);
    }

    /** The group chat's video button has the call's members chosen (cancel closes it; the user's own row takes no check, a second tap unchecks, a search narrows the rows); the chosen member, not a friend, is called under the name the chooser shows. */
    @Test
    public void groupCallCallsChosenMember() throws Exception {
        ChatActivity chat = ProgramHost.groupChat(server, ProgramHost.loginFromStart("10001", "alice", "pw"), "g1", bob.uid);
        // Microphone and camera are granted before the video button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        chat.binding.titleLayout.videoCallIv.performClick();
        ChooseVideoCallMembersActivity cancelled = (ChooseVideoCallMembersActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        // The first chooser is cancelled; the second tap must open a fresh one.
        cancelled.cancelBtn.performClick();
        assertTrue(cancelled.isFinishing());
        chat.binding.titleLayout.videoCallIv.performClick();
        Intent choose = shadowOf(chat).getNextStartedActivity();
        ChooseVideoCallMembersActivity screen = (ChooseVideoCallMembersActivity) ProgramHost.start(choose);
        waitFor(() -> screen.rows.getChildCount() == 3);
        // Alice is the logged-in user, so her row must stay unchecked when tapped.
        row(screen, "Alice").performClick();
        row(screen, "carol").performClick();
        waitFor(() -> row(screen, "carol").isChecked());
        // A second tap on carol unchecks her.
        row(screen, "carol").performClick();
        waitFor(() -> !row(screen, "carol").isChecked());
        assertFalse(row(screen, "Alice").isChecked());

        // "bo" leaves only bob's row.
        screen.searchEt.setText("bo");
        waitFor(() -> screen.rows.getChildCount() == 1);
        row(screen, "bob").performClick();
        waitFor(() -> row(screen, "bob").isChecked());
        screen.confirmBtn.performClick();
        assertTrue(screen.isFinishing());
        // Only bob is chosen: carol was unchecked and alice never took a check.
        assertEquals(java.util.List.of(bob.uid), shadowOf(screen).getResultIntent().getStringArrayListExtra("uids"));

        // Hands the chooser's result back to the chat under the intent that started it.
        shadowOf(chat).receiveResult(choose, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitFor(() -> CallManager.session.callState == 1);
        // The session invites bob, the chosen member, although he is not alice's friend.
        assertEquals(bob.uid, CallManager.session.invitedUserInfo.userId);
        android.app.Activity call = ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        // The call screen shows bob under the name his chooser row showed, his username.
        assertEquals("bob", ((android.widget.TextView) call.findViewById(com.norravo.call.R.id.nameTv)).getText().toString());
    }
}
