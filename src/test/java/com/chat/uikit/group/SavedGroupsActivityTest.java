/*
 * Checks the Contacts tab's saved-groups list. Alice belongs to g1, g2 and g3, but only g1 and g2
 * carry save=1, and g2 also carries the remark "Hikers". The test expects exactly two rows, one
 * showing g2 under its remark. It then taps that row and checks the intent it records, which must
 * open a group chat for g2.
 */
package com.chat.uikit.group;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.fragment.ContactsFragment;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SavedGroupsActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        for (String group : new String[]{"g1", "g2", "g3"}) GroupRoutes.addMember(server, group, alice);
        GroupRoutes.member(server, "g1", alice.uid).put("save", 1);
        GroupRoutes.member(server, "g2", alice.uid).put("save", 1);
        // g2's remark is stored on alice's member record, so it is her own name for the group.
        GroupRoutes.member(server, "g2", alice.uid).put("group_remark", "Hikers");
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** The Contacts tab's groups entry lists the saved groups (by the user's remark where set; an unsaved group is left out); a row opens the group's chat. */
    @Test
    public void savedGroupsOpenTheirChats() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        // Tab index 1 is the Contacts tab, whose rows carry the "group" tag used below.
        tabs.tabBar.getChildAt(1).performClick();
        ((ContactsFragment) tabs.shownPage).rows.findViewWithTag("group").performClick();
        SavedGroupsActivity screen = (SavedGroupsActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> screen.rows.getChildCount() == 2);
        java.util.Map<String, TextView> shown = new java.util.HashMap<>();
        // Rows are keyed by their text because the test does not depend on their order.
        for (int i = 0; i < 2; i++) shown.put(((TextView) screen.rows.getChildAt(i)).getText().toString(), (TextView) screen.rows.getChildAt(i));
        assertEquals(java.util.Set.of("g1", "Hikers"), shown.keySet());

        shown.get("Hikers").performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g2", chat.getStringExtra("channelId"));
        // A channel type of 2 is what these tests use for a group chat, so the row must open g2 as
        // a group, not as a person.
        assertEquals(2, chat.getByteExtra("channelType", (byte) 0));
    }
}
