/*
 * Tests the user detail screen reached from a group's member list: asking for friendship, opening
 * the chat once friends, and changing a member's role. setUp puts bob and then alice into group g1
 * on a StandInServer. members signs alice in and follows bob's group message to the chat, its
 * details and the member list, and detail taps the row with a given name. Server state is read and
 * changed through AccountRoutes and GroupRoutes, and tearDown stops the server through
 * ProgramHost.
 */
package com.chat.uikit.user;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.WKAllMembersActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        // Bob joins g1 first; memberSettingsByOwner expects him to start at role 1 and alice's
        // first change to be refused.
        GroupRoutes.addMember(server, "g1", bob);
        GroupRoutes.addMember(server, "g1", alice);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** From the start: bob's message in g1 opens the group chat from alice's Chats tab, its title the details and their members entry the member list. */
    private WKAllMembersActivity members(int count) throws Exception {
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ChatActivity chat = ProgramHost.groupChat(server, tabs, "g1", bob.uid);
        chat.binding.titleLayout.titleTv.performClick();
        GroupDetailActivity detail = (GroupDetailActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        detail.membersTv.performClick();
        WKAllMembersActivity members = (WKAllMembersActivity) ProgramHost.start(shadowOf(detail).getNextStartedActivity());
        // The wait holds until the list has exactly count rows, so callers pass the group's size:
        // 2, or 3 once gone has joined.
        waitFor(() -> members.rows.getChildCount() == count);
        return members;
    }

    /** The member row named name opens the member's detail. */
    private static UserDetailActivity detail(WKAllMembersActivity members, String name) throws Exception {
        for (int i = 0; i < members.rows.getChildCount(); i++) {
            View row = members.rows.getChildAt(i);
            // Rows are matched on their whole text, and each row that matches is clicked.
            if (name.equals(((TextView) row).getText().toString())) row.performClick();
        }
        return (UserDetailActivity) ProgramHost.start(shadowOf(members).getNextStartedActivity());
    }

    /** Asking a gone user is refused; a stranger is asked for friendship, and once accepted the timer shows the chat button. */
    @Test
    public void detailAsksFriendshipThenOpensChat() throws Exception {
        StandInServer.Account gone = server.addAccount("gone", "pw");
        GroupRoutes.addMember(server, "g1", gone);
        WKAllMembersActivity members = members(3);
        UserDetailActivity goneDetail = detail(members, "gone");
        // The action button gets its text once the detail has loaded, and only then is the account
        // removed.
        waitFor(() -> goneDetail.actionBtn.getText().length() > 0);
        // Deleting gone on the server after its detail has loaded makes the friend request fail
        // with the server's message.
        server.accounts.remove(gone.uid);
        goneDetail.actionBtn.performClick();
        waitFor(() -> "no such user".equals(ShadowToast.getTextOfLatestToast()));

        UserDetailActivity screen = detail(members, "bob");
        assertEquals("User details", screen.binding.titleTv.getText().toString());
        waitFor(() -> "bob".equals(screen.nameTv.getText().toString()) && screen.actionBtn.getText().length() > 0);
        // A stranger's action button offers to add a friend.
        assertEquals(screen.getString(com.chat.uikit.R.string.add_friend), screen.actionBtn.getText().toString());
        screen.actionBtn.performClick();
        // The request lands in bob's applications with alice as the applicant.
        waitFor(() -> AccountRoutes.applies(bob).size() == 1);
        assertEquals(alice.uid, AccountRoutes.applies(bob).get(0).getString("apply_uid"));

        // Befriending on the server with remark Bobby, without touching the screen; the detail is
        // expected to notice this on its own and set isFriend.
        AccountRoutes.befriend(alice, bob, "Bobby");
        waitFor(() -> screen.isFriend);
        assertEquals("Bobby", screen.remarkTv.getText().toString());
        // Once they are friends, the same action button opens the chat with bob's uid as
        // channelId.
        screen.actionBtn.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bob.uid, chat.getStringExtra("channelId"));
    }

    /**
     * Opens the member menu and picks its first item, the one that makes the member ordinary.
     */
    private static void makeOrdinary(UserDetailActivity screen) {
        screen.memberBtn.performClick();
        android.app.AlertDialog menu = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        shadowOf(menu.getListView()).performItemClick(0);
    }

    /** In a group, only the owner can make a manager an ordinary member; a member is refused. */
    @Test
    public void memberSettingsByOwner() throws Exception {
        UserDetailActivity screen = detail(members(2), "bob");
        // Alice is not the owner yet, so the server refuses and bob's role stays 1.
        makeOrdinary(screen);
        waitFor(() -> "only the group owner can do this".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, GroupRoutes.member(server, "g1", bob.uid).getIntValue("role"));

        // Bob hands the group to alice and stays a manager.
        GroupRoutes.member(server, "g1", alice.uid).put("role", 1);
        GroupRoutes.member(server, "g1", bob.uid).put("role", 2);
        makeOrdinary(screen);
        // With alice as owner the change goes through and bob's role becomes 0.
        waitFor(() -> "Member updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, GroupRoutes.member(server, "g1", bob.uid).getIntValue("role"));
    }
}
