/*
 * Checks merged-forward messages (payload type 11) by driving the app in Robolectric against a
 * local server: the forward arrives in Alice's chat with Bob, a tap on its bubble opens
 * ChatMultiForwardDetailActivity, and from there revocation and card taps are exercised. Before
 * each test a fresh server on "10001" gets Alice and Bob with display names, and afterwards it is
 * stopped, so each test logs in from the start.
 */
package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatMultiForwardDetailActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        // The names matter to the assertions: Bob's shows in the chat title and on his detail row,
        // while Alice's row is expected to show her uid.
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        bob.name = "Bob";
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** Bob's merged forward of two messages shows in the chat; a tap lists them with their senders (a fetched channel by its name); bob's revocation closes the detail. */
    @Test
    public void mergedForwardOpensItsMessages() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        // Both inner messages carry their own message_id, sender and timestamp, and each inner
        // payload of type 1 is plain text.
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":11,\"channel_type\":1,\"msgs\":["
                + "{\"message_id\":\"7\",\"from_uid\":\"" + bob.uid + "\",\"timestamp\":1,\"payload\":{\"type\":1,\"content\":\"meet at six\"}},"
                + "{\"message_id\":\"8\",\"from_uid\":\"" + alice.uid + "\",\"timestamp\":2,\"payload\":{\"type\":1,\"content\":\"fine\"}}]}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        // Three rows means history header, date line and the forward bubble; waiting for Bob's
        // name in the title makes sure his channel is fetched before the detail labels his row.
        waitFor(() -> chat.binding.recyclerView.getChildCount() == 3
                && bob.name.contentEquals(chat.binding.titleLayout.titleTv.getText()));
        // The bubble's third child is the part that opens the detail.
        ProgramHost.bubble(chat, 2).getChildAt(2).performClick();
        ChatMultiForwardDetailActivity detail = (ChatMultiForwardDetailActivity) ProgramHost.followStarted(chat);
        assertEquals(2, detail.rows.getChildCount());
        assertEquals(bob.name + ": meet at six", ((TextView) detail.rows.getChildAt(0)).getText().toString());
        assertEquals(alice.uid + ": fine", ((TextView) detail.rows.getChildAt(1)).getText().toString());

        // The detail holds only the forward's clientMsgNo, so the SDK store is asked for the
        // server message id that the revoke command needs.
        String id = WKIM.getInstance().getMsgManager().getWithClientMsgNO(detail.clientMsgNo).messageID;
        server.im.sendCmd(alice.uid, "messageRevoke", Map.of("message_id", id, "channel_id", bob.uid, "channel_type", 1));
        // On revocation the detail finishes itself and toasts msg_revoked; waiting on isFinishing
        // avoids reading the toast too early.
        waitFor(detail::isFinishing);
        assertEquals(detail.getString(com.chat.uikit.R.string.msg_revoked), ShadowToast.getTextOfLatestToast());
    }

    /** A card in bob's merged forward opens the carded user from its row in the detail. */
    @Test
    public void forwardedCardOpensTheUser() throws Exception {
        StandInServer.Account dave = server.addAccount("dave", "pw");
        dave.name = "Dave";
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        // An inner payload of type 7 is a card, naming Dave's uid and name.
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":11,\"channel_type\":1,\"msgs\":["
                + "{\"message_id\":\"9\",\"from_uid\":\"" + bob.uid + "\",\"timestamp\":1,\"payload\":{\"type\":7,\"uid\":\"" + dave.uid + "\",\"name\":\"Dave\"}}]}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        waitFor(() -> chat.binding.recyclerView.getChildCount() == 3);
        ProgramHost.bubble(chat, 2).getChildAt(2).performClick();
        ChatMultiForwardDetailActivity detail = (ChatMultiForwardDetailActivity) ProgramHost.followStarted(chat);
        detail.rows.getChildAt(0).performClick();
        com.chat.uikit.user.UserDetailActivity user = (com.chat.uikit.user.UserDetailActivity) ProgramHost.followStarted(detail);
        assertEquals(dave.uid, user.uid);
        // The name is awaited because it fills in after the user screen starts.
        waitFor(() -> "Dave".contentEquals(user.nameTv.getText()));
    }
}
