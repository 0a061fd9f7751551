/*
 * Tests forwarding a text message from a chat's long-press menu through ChooseChatActivity. The
 * first round confirms with no chat chosen and expects nothing to be sent. The second round picks
 * both rows, then checks that the forwarded copy has lost its mention data, both in the local
 * store and in what the server relays. The public helper sentTo is shared with ForwardImageTest to
 * find the messages the logged-in user sent into a one-to-one chat.
 */
package app.dispatch;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKTextContent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForwardMessageTest {
    /**
     * Created inside the test and stopped by tearDown.
     */
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** Messages the logged-in user sent to uid. */
    public static List<WKMsg> sentTo(String uid) {
        // Scans every stored message and keeps those whose channel is uid but whose sender is not.
        // With uid = bob, a message in channel bob from alice is kept, while one from bob is
        // dropped.
        List<WKMsg> sent = new ArrayList<>();
        for (WKMsg m : WKIM.getInstance().getMsgManager().getAll()) {
            // Calling equals on uid rather than on the message fields means messages with a null
            // channel or sender are skipped rather than failing.
            if (uid.equals(m.channelID) && !uid.equals(m.fromUID)) sent.add(m);
        }
        return sent;
    }

    /** Sure with no chat chosen forwards bob's message nowhere; the two chosen friends each get it without its mentions. */
    @Test
    public void forwardedMessageLosesMentions() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        StandInServer.Account bob = server.addAccount("bob", "pw");
        StandInServer.Account carol = server.addAccount("carol", "pw");
        AccountRoutes.befriend(alice, bob, "");
        AccountRoutes.befriend(alice, carol, "");
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        // The message mentions everyone ("all":1) and lists carol's uid. This gives the forward
        // something to strip.
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"@carol see this\",\"mention\":{\"all\":1,\"uids\":[\"" + carol.uid + "\"]}}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        waitFor(() -> chat.messages.size() == 1);
        // A precondition: the received message really carries the mention, so its absence later
        // comes from forwarding.
        assertEquals(List.of(carol.uid), chat.messages.get(0).baseContentMsgModel.mentionInfo.uids);

        // Each round reopens the long-press menu, because the chooser from the previous round has
        // finished.
        for (int round = 0; round < 2; round++) {
            // The bubble's long-press menu for bob's text: copy, then forward.
            ProgramHost.bubble(chat, 2).performLongClick();
            ((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
            // The forward entry starts ChooseChatActivity from the chat, so the chat's shadow
            // holds the intent to launch.
            ChooseChatActivity choose = (ChooseChatActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
            waitFor(() -> choose.rows.getChildCount() == 2);
            // Round 0 leaves every row unchosen; only round 1 picks both.
            if (round == 1) {
                choose.rows.getChildAt(0).performClick();
                choose.rows.getChildAt(1).performClick();
                assertEquals(View.VISIBLE, choose.sureBtn.getVisibility());
            }
            choose.sureBtn.performClick();
            // In both rounds Sure closes the chooser, even when nothing was chosen.
            waitFor(choose::isFinishing);
            // After the empty round, neither friend has any message sent by alice.
            if (round == 0) assertEquals(0, sentTo(carol.uid).size() + sentTo(bob.uid).size());
        }
        // Each friend has exactly one, so the empty round added nothing even later.
        waitFor(() -> sentTo(carol.uid).size() == 1 && sentTo(bob.uid).size() == 1);
        // The text survives unchanged, but mentionAll drops from 1 to 0 and mentionInfo is null.
        WKTextContent forwarded = (WKTextContent) sentTo(carol.uid).get(0).baseContentMsgModel;
        assertEquals("@carol see this", forwarded.content);
        assertEquals(0, forwarded.mentionAll);
        assertNull(forwarded.mentionInfo);
        // What the server relays to carol carries no mention either.
        waitFor(() -> server.im.delivered.values().stream().anyMatch(r -> carol.uid.equals(r.getString("to_uid"))));
        server.im.delivered.values().stream().filter(r -> carol.uid.equals(r.getString("to_uid")))
                .forEach(r -> assertFalse(r.getString("payload").contains("mention")));
    }
}
