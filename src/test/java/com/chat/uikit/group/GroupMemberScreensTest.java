/*
 * Drives group g1's removal, ownership-transfer and mute screens through Robolectric, with bob,
 * alice and carol as members on the StandInServer. Each test opens its screen from bob's group
 * detail and makes the change once, expecting the refusal toast with the screen still open. It
 * then calls handOver, which gives role 1 to alice and 0 to bob in the server's records. Finally
 * it repeats the same action on that same screen instance, which must now finish and leave the
 * change in the server's member record. Because the retry reuses the screen, a refusal must not
 * close it.
 */
package com.chat.uikit.group;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.uikit.user.UserDetailActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.GroupRoutes;
import standin.StandInServer;

/** The owner's member screens: bob owns g1, alice and carol are members; a member's change is refused until bob hands g1 to alice. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberScreensTest {
    /**
     * The refused helper compares the latest toast with this text using equals, so it must match
     * the server's message exactly.
     */
    private static final String REFUSED = "only the group owner can do this";
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;
    private StandInServer.Account carol;

    @Before
    public void setUp() throws Exception {
        // Bob, alice and carol are added in that order, which is why every member list below waits
        // for three rows.
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        carol = server.addAccount("carol", "pw");
        GroupRoutes.addMember(server, "g1", bob);
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", carol);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /**
     * Edits the server's stored member records directly rather than going through the app, so only
     * the server side changes.
     */
    private void handOver() {
        GroupRoutes.member(server, "g1", alice.uid).put("role", 1);
        GroupRoutes.member(server, "g1", bob.uid).put("role", 0);
    }

    private GroupManageActivity manage() throws Exception {
        GroupDetailActivity detail = ProgramHost.groupDetail(server, "g1", bob.uid);
        detail.manageTv.performClick();
        // The cast throws if the manage tap started some other activity, which fails the test
        // early.
        return (GroupManageActivity) ProgramHost.followStarted(detail);
    }

    /** Taps the row that shows name. */
    private static void tap(LinearLayout rows, String name) {
        // Matches with endsWith, so a row text carrying a prefix (the mute screen's "[x]" mark)
        // still matches. The first row whose text ends with the name wins, and each child must be
        // a TextView or the cast throws.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row).getText().toString().endsWith(name)) {
                row.performClick();
                return;
            }
        }
        // A missing row fails the test by name instead of letting it go on with nothing tapped.
        throw new AssertionError("no row " + name);
    }

    private void refused(android.app.Activity screen) throws InterruptedException {
        // Waits for the toast first and checks isFinishing afterwards, so the screen has answered
        // before we confirm it stayed open for the retry.
        waitFor(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    /** Members found by a search and checked (one checked again is dropped) are removed; a member's removal is refused. */
    @Test
    public void ownerRemovesCheckedMembers() throws Exception {
        GroupManageActivity manage = manage();
        manage.removeMembersView.performClick();
        DeleteGroupMemberActivity screen = (DeleteGroupMemberActivity) ProgramHost.followStarted(manage);
        waitFor(() -> screen.rows.getChildCount() == 3);
        // The search "bo" leaves bob's row alone, so the wait for one row confirms the filter.
        screen.searchEt.setText("bo");
        waitFor(() -> screen.rows.getChildCount() == 1);
        tap(screen.rows, "bob");
        // Clearing the search brings back all three rows, and bob's check must survive the filter
        // change.
        screen.searchEt.setText("");
        waitFor(() -> screen.rows.getChildCount() == 3);
        tap(screen.rows, "carol");
        // A second tap on carol unchecks her, so the selection is back to bob alone.
        tap(screen.rows, "carol");
        assertEquals(java.util.List.of(bob.uid), screen.selectedUids);
        screen.deleteBtn.performClick();
        refused(screen);

        handOver();
        screen.deleteBtn.performClick();
        waitFor(screen::isFinishing);
        // An is_deleted of 1 for bob and 0 for carol shows that carol's second tap really dropped
        // her from the removal.
        assertEquals(1, GroupRoutes.member(server, "g1", bob.uid).getIntValue("is_deleted"));
        assertEquals(0, GroupRoutes.member(server, "g1", carol.uid).getIntValue("is_deleted"));
    }

    /** A member found by a search gets the group; a member's transfer is refused. */
    @Test
    public void ownerTransfersGroup() throws Exception {
        GroupManageActivity manage = manage();
        manage.transferTv.performClick();
        TransferOwnerActivity screen = (TransferOwnerActivity) ProgramHost.followStarted(manage);
        waitFor(() -> screen.rows.getChildCount() == 3);
        screen.searchEt.setText("car");
        waitFor(() -> screen.rows.getChildCount() == 1);
        // Tapping a row starts the transfer at once; the test has no confirmation step between the
        // tap and the refusal.
        tap(screen.rows, "carol");
        refused(screen);

        handOver();
        tap(screen.rows, "carol");
        waitFor(screen::isFinishing);
        // Carol takes role 1 and alice, the owner after handOver, falls to 0.
        assertEquals(1, GroupRoutes.member(server, "g1", carol.uid).getIntValue("role"));
        assertEquals(0, GroupRoutes.member(server, "g1", alice.uid).getIntValue("role"));
    }

    /** From a member's detail in the group, a chosen duration mutes the member; a member's mute is refused. */
    @Test
    public void ownerMutesMember() throws Exception {
        GroupDetailActivity detail = ProgramHost.groupDetail(server, "g1", bob.uid);
        detail.membersTv.performClick();
        WKAllMembersActivity members = (WKAllMembersActivity) ProgramHost.followStarted(detail);
        waitFor(() -> members.rows.getChildCount() == 3);
        tap(members.rows, "carol");
        UserDetailActivity user = (UserDetailActivity) ProgramHost.followStarted(members);
        user.muteBtn.performClick();
        SingleMuteActivity screen = (SingleMuteActivity) ProgramHost.followStarted(user);
        // The "1 day" row is child 1 of the duration list, which the next line checks for the
        // "[x]" mark.
        tap(screen.rows, "1 day");
        assertTrue(((TextView) screen.rows.getChildAt(1)).getText().toString().startsWith("[x]"));
        screen.saveBtn.performClick();
        refused(screen);

        handOver();
        screen.saveBtn.performClick();
        waitFor(screen::isFinishing);
        long until = GroupRoutes.member(server, "g1", carol.uid).getLongValue("forbidden_expir_time");
        // The expiry is compared in seconds: now/1000 + 86000 sits 400 s below a full day of 86400
        // s, leaving slack for the time the save takes.
        assertTrue(until > System.currentTimeMillis() / 1000 + 86000);
    }
}
