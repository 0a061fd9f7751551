/*
 * Tests red envelope messages in a chat on bob's device. Alice sends envelopes through WalletHost;
 * they arrive as messages whose content is VelmeTixContent and are drawn as chat rows. The row
 * helper maps a message to its RecyclerView child by clientMsgNO, and openPop taps the row and
 * waits for a RedEnvelopePop to become the decor view's last child. Claims made directly on the
 * server through WalletHost.api play the part of bob's other device. Balances and the resulting
 * screens are then checked against those claims.
 */
package chat.velmetix.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.racing.models.BootInfo;
import com.chat.uikit.chat.ChatActivity;
import com.chat.velmetix.R;
import com.chat.velmetix.RedEnvelopeDetailActivity;
import com.chat.velmetix.WalletHost;
import com.chat.velmetix.model.VelmeTixContent;
import com.chat.velmetix.pop.RedEnvelopePop;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.GroupRoutes;
import standin.StandInServer;
import standin.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeProviderTest {
    private StandInServer server;
    /**
     * Alice funds and sends the envelopes; bob is the account logged in on this device.
     */
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "secret1");
        bob = server.addAccount("bob", "secret2");
        // Amounts are in hundredths, since 300 later shows as "3.00"; so alice starts with 10.00.
        WalletRoutes.credit(alice, 1000);
        // Each send below passes "123456", the pay password set here.
        WalletHost.setPayPassword(server, alice, "secret1", "123456");
        // This device is bob's, logged in with the chat kit (and the IM SDK) started.
        WalletHost.signIn(server, bob);
        // Bob is signed in twice, to the wallet and to the chat kit. The wait for the IM
        // connection ensures envelope messages have a connection to arrive on.
        ProgramHost.storedLogin(server, bob);
        ProgramHost.waitFor(() -> com.lorvevan.wukongim.message.WKConnection.getInstance().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /**
     * Collects every message with envelope content, in getAll's order. The tests take index 0 as
     * the first envelope sent and index 1 as the second.
     */
    private static List<WKMsg> envelopes() {
        List<WKMsg> found = new ArrayList<>();
        for (WKMsg m : WKIM.getInstance().getMsgManager().getAll()) {
            if (m.baseContentMsgModel instanceof VelmeTixContent) found.add(m);
        }
        return found;
    }

    /** The chat list's row of an envelope message (drawn by the provider registered under 19). */
    private static View row(ChatActivity chat, WKMsg msg) {
        // Uses index i both in the adapter's data list and among the RecyclerView's children, so
        // it relies on every row being laid out from the top. It returns null when the message has
        // no row.
        for (int i = 0; i < chat.rows.dataList.size(); i++) {
            if (msg.clientMsgNO.equals(((m5.ChatMessageItem) chat.rows.dataList.get(i)).message.clientMsgNO)) {
                return chat.binding.recyclerView.getChildAt(i);
            }
        }
        return null;
    }

    private static RedEnvelopePop openPop(ChatActivity chat, View row) throws InterruptedException {
        // The popup is attached to the activity window, so the test waits until the decor view's
        // last child is a RedEnvelopePop.
        WalletHost.tap(row.findViewById(R.id.envelopeLayout));
        ViewGroup decor = (ViewGroup) chat.getWindow().getDecorView();
        ProgramHost.waitFor(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof RedEnvelopePop);
        return (RedEnvelopePop) decor.getChildAt(decor.getChildCount() - 1);
    }

    /**
     * Two envelopes from alice arrive as messages; the first is opened from its bubble and claimed,
     * and the detail screen shows the amount; the second, claimed meanwhile on bob's other device,
     * is refused with the server's message and its open button stays usable.
     */
    @Test
    public void openAndClaimEnvelopesFromChat() throws Exception {
        // A single envelope of 300 (3.00) to bob in a one-to-one chat (type 1) with one share.
        WalletHost.send(server, alice, bob.uid, 1, "SINGLE", 300, 1, "123456");
        // Keeps the second envelope's id so it can later be claimed directly on the server.
        String second = WalletHost.send(server, alice, bob.uid, 1, "SINGLE", 200, 1, "123456").getString("packetId");
        ProgramHost.waitFor(() -> envelopes().size() == 2);
        ChatActivity chat = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", alice.uid).putExtra("channelType", (byte) 1));
        // Idles the main looper on each poll, so list updates posted to the main thread run before
        // the count is read.
        waitFor(() -> { ShadowLooper.idleMainLooper(); return chat.messages.size() == 2; });

        View first = row(chat, envelopes().get(0));
        // The bubble shows the text "hi".
        assertEquals("hi", WalletHost.findText(first, "hi").getText().toString());
        RedEnvelopePop pop = openPop(chat, first);
        assertEquals(View.VISIBLE, pop.openView.getVisibility());
        // The sender's name in the popup loads asynchronously.
        ProgramHost.waitFor(() -> "Red envelope from alice".equals(pop.nameView.getText().toString()));
        WalletHost.tap(pop.openView);
        // The reply is kept on the pop at once and shown when the 600 ms flip is over.
        ProgramHost.waitFor(() -> pop.packet != null);
        // Advances 700 ms, past the 600 ms flip, so the detail screen is started.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(RedEnvelopeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the claimed amount of 300 as a long extra.
        assertEquals(300L, detail.getLongExtra("amount", 0));
        assertEquals(300, WalletRoutes.balance(bob));
        // The claim leaves the popup detached from the window.
        assertTrue(pop.getParent() == null);
        // Closing the popup stored the claimed envelope in the message; its row shows it claimed.
        ShadowLooper.idleMainLooper();
        // After idling, the row's status view is visible and the stored packet is FINISHED.
        assertEquals(View.VISIBLE, row(chat, envelopes().get(0)).findViewById(R.id.tvStatus).getVisibility());
        assertEquals("FINISHED", ((VelmeTixContent) envelopes().get(0).baseContentMsgModel).packet.status);
        RedEnvelopeDetailActivity screen = (RedEnvelopeDetailActivity) ProgramHost.start(detail);
        // The detail screen shows 300 hundredths as "3.00".
        assertEquals("3.00", WalletHost.findText(screen.getWindow().getDecorView(), "3.00").getText().toString());

        RedEnvelopePop secondPop = openPop(chat, row(chat, envelopes().get(1)));
        // Bob claims the second envelope through the API while its popup is open, so the app's own
        // attempt comes second.
        assertEquals(200, WalletHost.api(server, bob, "POST", "redpacket/" + second + "/claim", new JSONObject()).getIntValue("http"));
        // Clears earlier toasts, so the wait below sees only the one from this tap.
        ShadowToast.reset();
        WalletHost.tap(secondPop.openView);
        ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("already claimed", ShadowToast.getTextOfLatestToast());
        // After the refusal the open button stays enabled, so the user can try again.
        assertTrue(secondPop.openView.isEnabled());
        // The balance is 300 + 200 = 500: both claims paid once, and the refused tap added
        // nothing.
        assertEquals(500, WalletRoutes.balance(bob));
    }

    /** A group envelope bob looked at, then claimed on his other device, opens the detail screen when tapped again, not the open popup. */
    @Test
    public void tapEnvelopeClaimedElsewhereOpensDetail() throws Exception {
        StandInServer.Account carol = server.addAccount("carol", "secret3");
        // All three accounts join g1, which is needed to claim its envelope.
        for (StandInServer.Account member : new StandInServer.Account[]{alice, bob, carol}) GroupRoutes.addMember(server, "g1", member);
        // An equal split of 300 into 3 shares in group g1 (channel type 2).
        String id = WalletHost.send(server, alice, "g1", 2, "EQUAL_SPLIT", 300, 3, "123456").getString("packetId");
        ProgramHost.waitFor(() -> envelopes().size() == 1);
        // Carol claims first, on the server only.
        assertEquals(200, WalletHost.api(server, carol, "POST", "redpacket/" + id + "/claim", new JSONObject()).getIntValue("http"));
        ChatActivity chat = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", "g1").putExtra("channelType", (byte) 2));
        waitFor(() -> { ShadowLooper.idleMainLooper(); return chat.messages.size() == 1; });
        // Closing the popup stores carol's claim in the message.
        RedEnvelopePop pop = openPop(chat, row(chat, envelopes().get(0)));
        // Closes the popup without opening the envelope.
        WalletHost.tap(pop.closeView);
        ProgramHost.waitFor(() -> pop.getParent() == null);
        // Advances the looper 1100 ms so the timed work after closing runs before bob claims.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        // Bob's claim goes through the API, so the chat's stored envelope does not learn of it
        // directly.
        assertEquals(200, WalletHost.api(server, bob, "POST", "redpacket/" + id + "/claim", new JSONObject()).getIntValue("http"));

        WalletHost.tap(row(chat, envelopes().get(0)).findViewById(R.id.envelopeLayout));
        ViewGroup decor = (ViewGroup) chat.getWindow().getDecorView();
        // A one-slot array lets the lambda keep the intent it fetched, because lambdas cannot
        // assign local variables.
        Intent[] started = new Intent[1];
        // The wait ends on either outcome, a started activity or the popup showing again. The
        // assertions then tell the two apart.
        waitFor(() -> (started[0] = shadowOf(chat).getNextStartedActivity()) != null
                || decor.getChildAt(decor.getChildCount() - 1) instanceof RedEnvelopePop);
        assertTrue("the open popup showed again", started[0] != null);
        assertEquals(RedEnvelopeDetailActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
