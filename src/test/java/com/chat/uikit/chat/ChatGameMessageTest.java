/*
 * Checks game messages in a one-to-one chat. alice sends a dice roll and a rock-paper-scissors
 * hand from the chat toolbar; then the app disconnects and logs in as bob, who receives both; then
 * a raw frame with a malformed game payload is pushed to bob. setUp adds both accounts and stores
 * alice's login, and tearDown stops the server through ProgramHost. Sent messages come from the
 * refresh listener and received ones from the new-message listener; both lists are synchronized
 * because the listeners and the test's waits can run on different threads.
 */
package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.chat.base.msg.model.WKGameContent;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.WKDBHelper;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.message.WKConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.ImServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatGameMessageTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        bob = server.addAccount("bob", "pw");
        ProgramHost.storedLogin(server, alice);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** The game button sends a dice roll and a rock-paper-scissors hand; the other side gets both with the sender's results, and a game payload without its content object still shows as a hand game. */
    @Test
    public void sendsDiceAndHandGames() throws Exception {
        // channelType 1 is passed as a byte.
        ChatActivity chat = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", bob.uid).putExtra("channelType", (byte) 1));
        waitFor(() -> WKConnection.getInstance().isConnected());
        List<WKMsg> sent = Collections.synchronizedList(new ArrayList<>());
        // Only refreshes with status 1 are kept; the waits below count these.
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> { if (msg.status == 1) sent.add(msg); });
        // Choice 0 is the dice and choice 1 the hand; each round waits for that many sent messages
        // before the next tap, so sent.get(0) is the dice.
        for (int choice = 0; choice < 2; choice++) {
            chat.toolbarButton("wk_chat_toolbar_game").performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(choice);
            // Copied into n because the lambda needs an effectively final value.
            int n = choice + 1;
            waitFor(() -> sent.size() == n);
        }
        WKGameContent dice = (WKGameContent) sent.get(0).baseContentMsgModel;
        WKGameContent hand = (WKGameContent) sent.get(1).baseContentMsgModel;
        assertEquals(WKGameContent.TYPE_DICE, dice.content.type);
        // Dice results run from 1 to 6 and hand results from 1 to 3.
        assertTrue(dice.content.result >= 1 && dice.content.result <= 6);
        assertEquals(WKGameContent.TYPE_HAND, hand.content.type);
        assertTrue(hand.content.result >= 1 && hand.content.result <= 3);
        assertEquals(2, chat.messages.size());

        // The chat, connection and databases are closed before bob's stored login.
        chat.finish();
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        List<WKMsg> received = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnNewMsgListener("test", received::addAll);
        ProgramHost.storedLogin(server, bob);
        waitFor(() -> received.size() == 2);
        WKGameContent got = (WKGameContent) received.get(0).baseContentMsgModel;
        // Type 18 is the game message type, the same type used in the raw payload below.
        assertEquals(18, received.get(0).type);
        assertEquals(dice.content.result, got.content.result);
        assertEquals("[Dice]", got.getDisplayContent());
        assertEquals(hand.content.result, ((WKGameContent) received.get(1).baseContentMsgModel).content.result);

        // Frame type 5 carries a message from alice whose type-18 payload has the string "six" as
        // content instead of an object.
        server.im.sendRaw(bob.uid, ImServer.frame(5, "{\"message_id\":\"77\",\"message_seq\":3,\"client_msg_no\":\"bad1\",\"from_uid\":\""
                + alice.uid + "\",\"channel_id\":\"" + alice.uid + "\",\"channel_type\":1,\"timestamp\":1,\"payload\":\"{\\\"type\\\":18,\\\"content\\\":\\\"six\\\"}\"}"));
        waitFor(() -> received.size() == 3);
        WKGameContent bad = (WKGameContent) received.get(2).baseContentMsgModel;
        // The unreadable content leaves type 0, which shows as the hand game label.
        assertEquals(0, bad.content.type);
        assertEquals("[Rock paper scissors]", bad.getDisplayContent());
        // Runs work posted to the main thread before tearDown stops the server.
        ShadowLooper.idleMainLooper();
    }
}
