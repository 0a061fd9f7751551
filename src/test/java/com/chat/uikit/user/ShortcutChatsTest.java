/*
 * Checks the two shortcut entries of the contacts list, the file helper and the system team, each
 * opening a person chat with its own channel. openChat drives one entry twice: first its back
 * button, which must finish the screen and start nothing, then its send button, whose started chat
 * it returns. Both buttons are reached by reflection on public fields named backBtn and
 * sendMsgBtn, so both screen classes must declare them.
 */
package com.chat.uikit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.fragment.ContactsFragment;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShortcutChatsTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Opens the contacts list's entry, takes its back button (no chat), opens it again and takes its send button: the chat it opens. */
    private ChatActivity openChat(ContactsActivity contacts, int entry, Class<? extends Activity> type) throws Exception {
        contacts.entries.getChildAt(entry).performClick();
        Activity back = ProgramHost.followStarted(contacts);
        // The entry must open exactly the expected screen class, not a subclass.
        assertEquals(type, back.getClass());
        ((Button) type.getField("backBtn").get(back)).performClick();
        assertTrue(back.isFinishing());
        // Back must start no other screen.
        assertNull(shadowOf(back).getNextStartedActivity());
        // The entry is tapped again because the first screen has finished.
        contacts.entries.getChildAt(entry).performClick();
        Activity screen = ProgramHost.followStarted(contacts);
        ((Button) type.getField("sendMsgBtn").get(screen)).performClick();
        return (ChatActivity) ProgramHost.followStarted(screen);
    }

    /** From the contacts list the file helper and the system team each open their own person chat; back opens none. */
    @Test
    public void shortcutsOpenTheirChats() throws Exception {
        server = ProgramHost.server("10001");
        server.addAccount("alice", "pw").name = "Alice";
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        tabs.tabBar.getChildAt(1).performClick();
        ((ContactsFragment) tabs.shownPage).rows.getChildAt(1).performClick();
        ContactsActivity contacts = (ContactsActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Entries 2 and 3 of the list are the file helper and the system team.
        ChatActivity fileHelper = openChat(contacts, 2, WKFileHelperActivity.class);
        assertEquals("fileHelper", fileHelper.channelId);
        // Both chats have channel type 1 and differ only in their channel id.
        assertEquals(1, fileHelper.channelType);
        ChatActivity systemTeam = openChat(contacts, 3, WKSystemTeamActivity.class);
        assertEquals("u_10000", systemTeam.channelId);
        assertEquals(1, systemTeam.channelType);
    }
}
