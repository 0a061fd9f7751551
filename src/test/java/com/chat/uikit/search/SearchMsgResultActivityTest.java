/*
 * Drives the group-detail message search end to end against a server started by ProgramHost. setUp
 * makes bob and alice members of group g1, the test sends fifty group messages, searches them, and
 * opens one result in the chat. tearDown stops the server, so each test starts with a fresh one.
 * Members must exist before anything is sent to g1. The search screen and the chat are reached
 * only by following the activities that the clicks start.
 */
package com.chat.uikit.search;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchMsgResultActivityTest {
    private StandInServer server;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        GroupRoutes.addMember(server, "g1", bob);
        GroupRoutes.addMember(server, "g1", alice);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** The group's messages holding the words are listed, newest first (none for other words); a result older than the chat's newest page opens the chat scrolled to it. */
    @Test
    public void searchFindsMessagesAndOpensOne() throws Exception {
        // The detail screen is opened as bob, the same uid that sends every message below.
        GroupDetailActivity detail = ProgramHost.groupDetail(server, "g1", bob.uid);
        // Only messages 20 and 50 contain "lunch", so that search should give exactly two rows.
        // Message 20 lies 30 messages behind the newest, which is why opening it needs the chat to
        // scroll.
        for (int i = 1; i <= 50; i++) {
            server.im.sendGroupMessage("g1", bob.uid, "{\"type\":1,\"content\":\"" + (i == 20 ? "lunch at noon" : i == 50 ? "lunch is late" : "line " + i) + "\"}");
        }
        detail.searchTv.performClick();
        SearchMsgResultActivity screen = (SearchMsgResultActivity) ProgramHost.followStarted(detail);
        screen.searchEt.setText("dinner");
        // No message text contains "dinner", so the list is expected to stay empty straight away.
        assertEquals(0, screen.rows.getChildCount());
        // The text is set again on every poll, which re-runs the search until the sent messages
        // are found and exactly two rows show.
        waitFor(() -> {
            screen.searchEt.setText("lunch");
            return screen.rows.getChildCount() == 2;
        });
        // Row 0 must be message 50, the newest, which leaves row 1 as message 20.
        assertEquals("lunch is late", ((TextView) screen.rows.getChildAt(0)).getText().toString());

        screen.rows.getChildAt(1).performClick();
        ChatActivity chat = (ChatActivity) ProgramHost.followStarted(screen);
        assertEquals("g1", chat.channelId);
        ViewGroup list = chat.binding.recyclerView;
        // The chat has to scroll away from its start before the visibility check below can hold.
        waitFor(() -> list.getScrollY() > 0);
        View found = null;
        // The row is matched by its bubble's second child showing message 20's text. If no
        // laid-out row matches, found stays null and the next line fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) ProgramHost.bubble(chat, i).getChildAt(1)).getText().toString().equals("lunch at noon")) found = list.getChildAt(i);
        }
        // The found row must lie wholly inside the visible window, which runs from scrollY to
        // scrollY plus the list's height.
        assertTrue(found.getTop() >= list.getScrollY() && found.getBottom() <= list.getScrollY() + list.getHeight());
    }
}
