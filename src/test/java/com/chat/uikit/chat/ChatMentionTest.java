package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.chat.uikit.TabActivity;
import com.chat.uikit.fragment.ChatFragment;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatMentionTest {
    private StandInServer server;
    private StandInServer.Account alice, bob;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** Bob writes count lines in the group, the third mentioning alice; she is logged in from the start. */
    private TabActivity mention(int count) throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        GroupRoutes.group(server, "g1", "Team");
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", bob);
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        for (int i = 1; i <= count; i++) {
            server.im.sendGroupMessage("g1", bob.uid, "{\"type\":1,\"content\":\"" + (i == 3 ? "@alice look" : "line " + i) + "\"}");
            if (i == 3) {
                GroupRoutes.remind(server, alice, "g1", 3, "@alice look", bob);
                waitFor(() -> WKIM.getInstance().getReminderManager().getRemindersWithType("g1", (byte) 2, 1).size() == 1);
            }
        }
        return tabs;
    }

    /** Bob mentions alice early in a long talk: her Chats row is marked, and the chat's mention jump scrolls back to that message and marks it done, so the jump goes and the row is no longer marked. */
    @Test
    public void jumpsToTheMention() throws Exception {
        TabActivity tabs = mention(25);
        ChatFragment list = (ChatFragment) tabs.shownPage;
        waitFor(() -> list.listView.getChildCount() == 1 && ((TextView) list.listView.getChildAt(0)).getText().toString().equals("[@] Team (25): line 25"));

        ChatActivity chat = ProgramHost.openChat(tabs);
        waitFor(() -> chat.messages.size() == 25);
        TextView jump = chat.binding.chatHelperLayout.mentionTv;
        assertEquals(View.VISIBLE, jump.getVisibility());
        jump.performClick();
        // The header row and the date line come before the first message.
        View mentioned = chat.binding.recyclerView.getChildAt(2 + 2);
        assertTrue(mentioned.getTop() > 0);
        assertEquals(mentioned.getTop(), chat.binding.recyclerView.getScrollY());
        waitFor(() -> jump.getVisibility() == View.GONE);
        chat.finish();
        waitFor(() -> ((TextView) list.listView.getChildAt(0)).getText().toString().matches("Team.*: line 25"));
    }

    /**
     * A join request reminded while the chat is open shows its bar, whose tap scrolls to its
     * message. A long press on the mention jump or the join-request bar marks their reminders read:
     * each goes, and once the server's done reminders are synced Alice's Chats row is no longer marked.
     */
    @Test
    public void marksRemindersRead() throws Exception {
        TabActivity tabs = mention(25);
        ChatActivity chat = ProgramHost.openChat(tabs);
        waitFor(() -> chat.messages.size() == 25);
        View requests = chat.binding.chatHelperLayout.bottomRemindToHeaderLayout;
        assertEquals(View.INVISIBLE, requests.getVisibility());
        GroupRoutes.remind(server, alice, "g1", 2, "line 2", bob, 2);
        waitFor(() -> requests.getVisibility() == View.VISIBLE);
        requests.performClick();
        View requested = chat.binding.recyclerView.getChildAt(2 + 1);
        assertTrue(requested.getTop() > 0);
        assertEquals(requested.getTop(), chat.binding.recyclerView.getScrollY());
        TextView jump = chat.binding.chatHelperLayout.mentionTv;
        jump.performLongClick();
        ProgramHost.popupItem("Mark as read");
        assertEquals(View.GONE, jump.getVisibility());
        assertEquals(View.VISIBLE, requests.getVisibility());
        requests.performLongClick();
        ProgramHost.popupItem("Mark as read");
        assertEquals(View.INVISIBLE, requests.getVisibility());
        waitFor(() -> WKIM.getInstance().getReminderManager().getRemindersWithType("g1", (byte) 2, 2).get(0).done == 1);
        waitFor(() -> WKIM.getInstance().getReminderManager().getRemindersWithType("g1", (byte) 2, 1).get(0).done == 1);
        chat.finish();
        ChatFragment list = (ChatFragment) tabs.shownPage;
        waitFor(() -> ((TextView) list.listView.getChildAt(0)).getText().toString().matches("Team.*: line 25"));
    }
}
