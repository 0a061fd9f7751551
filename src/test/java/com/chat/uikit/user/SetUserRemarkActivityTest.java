/*
 * Checks that a friend's remark is saved from his detail screen and is refused once the friendship
 * is marked deleted. The server is made inside the test with alice and bob as friends with an
 * empty remark, and tearDown stops it after. The path runs from the contacts tab through the
 * contacts list, bob's row and his detail to the remark screen, with each screen after the
 * contacts list reached through ProgramHost.followStarted. Results are read on the server through
 * AccountRoutes.friends, in the WKIM channel manager and on the detail screen.
 */
package com.chat.uikit.user;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.chat.uikit.TabActivity;
import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.fragment.ContactsFragment;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SetUserRemarkActivityTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * From a friend's detail his remark is saved on the server, the local channel and the detail;
     * once he is no longer her friend a new remark is refused and its screen stays open.
     */
    @Test
    public void remarkIsSavedForFriendsOnly() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        StandInServer.Account bob = server.addAccount("bob", "pw");
        AccountRoutes.befriend(alice, bob, "");
        alice.name = "Alice";
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        // Child 1 of the tab bar is the contacts tab, and row 1 of its page opens the contacts
        // list.
        tabs.tabBar.getChildAt(1).performClick();
        ((ContactsFragment) tabs.shownPage).rows.getChildAt(1).performClick();
        ContactsActivity contacts = (ContactsActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Bob is alice's only friend, so one row means the list has loaded.
        waitFor(() -> contacts.friends.getChildCount() == 1);
        contacts.friends.getChildAt(0).performClick();
        UserDetailActivity detail = (UserDetailActivity) ProgramHost.followStarted(contacts);
        // The remark button is waited on because it shows only after the detail has loaded.
        waitFor(detail.remarkBtn::isShown);

        detail.remarkBtn.performClick();
        SetUserRemarkActivity saved = (SetUserRemarkActivity) ProgramHost.followStarted(detail);
        assertEquals("Set remark", saved.binding.titleTv.getText().toString());
        // The padded text is stored as Bobby, so the surrounding spaces are trimmed before the
        // remark is saved.
        saved.remarkEt.setText(" Bobby ");
        saved.saveBtn.performClick();
        waitFor(saved::isFinishing);
        assertEquals("Bobby", AccountRoutes.friends(alice).get(bob.uid).getString("remark"));
        // Bob's local channel, looked up with type 1, carries the remark too.
        assertEquals("Bobby", WKIM.getInstance().getChannelManager().getChannel(bob.uid, (byte) 1).channelRemark);
        waitFor(() -> "Bobby".equals(detail.remarkTv.getText().toString()));

        detail.remarkBtn.performClick();
        SetUserRemarkActivity refused = (SetUserRemarkActivity) ProgramHost.followStarted(detail);
        // The reopened screen starts from the saved remark.
        assertEquals("Bobby", refused.remarkEt.getText().toString());
        // Marking the friendship deleted on the server makes the next save be refused.
        AccountRoutes.friends(alice).get(bob.uid).put("is_deleted", 1);
        refused.remarkEt.setText("Caz");
        refused.saveBtn.performClick();
        // The refusal changes no state to poll for, so the test waits a fixed time and runs the
        // main looper before checking that the screen is still open and the remark unchanged.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(refused.isFinishing());
        assertEquals("Bobby", AccountRoutes.friends(alice).get(bob.uid).getString("remark"));
    }
}
