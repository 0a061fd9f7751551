/*
 * Checks the Contacts tab's entries: one opens ContactsActivity, which lists alice's friends and
 * opens a friend's UserDetailActivity, and the row tagged "group" opens SavedGroupsActivity.
 * Friends are set on the server before login, with one marked deleted, so the list must hold
 * exactly two rows.
 */
package com.chat.uikit.contacts;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.chat.uikit.user.UserDetailActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The friends show by remark or name (a deleted one not), and a friend opens its detail. */
    @Test
    public void contactsListOpensFriends() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        StandInServer.Account bob = server.addAccount("bob", "pw");
        StandInServer.Account carol = server.addAccount("carol", "pw");
        StandInServer.Account dave = server.addAccount("dave", "pw");
        AccountRoutes.befriend(alice, bob, "");
        AccountRoutes.befriend(alice, carol, "Caz");
        AccountRoutes.befriend(alice, dave, "");
        // Dave is marked deleted on the server, so only bob and carol are expected in the list.
        AccountRoutes.friends(alice).get(dave.uid).put("is_deleted", 1);
        alice.name = "Alice";
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        tabs.tabBar.getChildAt(1).performClick();
        ((com.chat.uikit.fragment.ContactsFragment) tabs.shownPage).rows.getChildAt(1).performClick();
        ContactsActivity screen = (ContactsActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Contacts", screen.binding.titleTv.getText().toString());
        waitFor(() -> screen.friends.getChildCount() == 2);
        // The test does not fix the row order: carol's row is whichever reads "Caz", her remark,
        // and the other must read "bob", his account name, since he has no remark.
        int carolRow = "Caz".equals(((TextView) screen.friends.getChildAt(0)).getText().toString()) ? 0 : 1;
        assertEquals("bob", ((TextView) screen.friends.getChildAt(1 - carolRow)).getText().toString());
        screen.friends.getChildAt(carolRow).performClick();
        // Tapping carol's row starts UserDetailActivity with her uid in the "uid" extra.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(carol.uid, detail.getStringExtra("uid"));
    }

    /** The Contacts tab's groups entry opens the saved groups. */
    @Test
    public void groupsEntryOpensSavedGroups() throws Exception {
        server = ProgramHost.server("10001");
        // Alice needs no friends here; only her display name is set.
        server.addAccount("alice", "pw").name = "Alice";
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        tabs.tabBar.getChildAt(1).performClick();
        ((com.chat.uikit.fragment.ContactsFragment) tabs.shownPage).rows.findViewWithTag("group").performClick();
        Intent groups = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.chat.uikit.group.SavedGroupsActivity.class.getName(), groups.getComponent().getClassName());
    }
}
