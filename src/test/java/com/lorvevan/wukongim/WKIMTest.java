package com.lorvevan.wukongim;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import com.lorvevan.tsdd.demo.ProgramHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.lorvevan.wukongim.db.WKDBHelper;
import com.lorvevan.wukongim.entity.WKCMD;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKTextContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.login.LoginPresenter;
import standin.ImServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WKIMTest {
    /**
     * Recreated in setUp for every test, so the accounts and the server's counters never carry
     * over between tests.
     */
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = com.lorvevan.tsdd.demo.ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        bob = server.addAccount("bob", "pw");
        // Stored before any test calls login, so the chat kit started there reads this server's IM
        // address.
        AppConfig.saveBootInfo(com.lorvevan.tsdd.demo.ProgramHost.imBootInfo(server));
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** Saves the login as the login screens do and starts the chat kit (and the SDK) as a start with a stored login does. */
    private void login(StandInServer.Account account, String token) throws Exception {
        // Only uid and token are set; a test that passes a token other than account.token, such as
        // "wrong", makes the server refuse the IM login.
        UserInfoEntity user = new UserInfoEntity();
        user.uid = account.uid;
        user.token = token;
        LoginPresenter.saveUserInfo(user);
        // Starting the kit is what starts the SDK and its connection, so each call begins a fresh
        // session for the stored user.
        uikit.UIKitApplicationHolder.instance.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Yields 0 for a uid the server has not recorded yet, so a waitFor can poll before the first
     * event without a null check.
     */
    private int count(java.util.Map<String, AtomicInteger> counts, String uid) {
        AtomicInteger n = counts.get(uid);
        return n == null ? 0 : n.get();
    }

    private static WKMsg sendText(String text, String toUid) {
        // A synchronized list, because the listener adds to it while waitFor polls it.
        List<WKMsg> refreshed = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> refreshed.add(msg));
        WKIM.getInstance().getMsgManager().send(new WKTextContent(text), new WKChannel(toUid, (byte) 1));
        try {
            waitFor(() -> !refreshed.isEmpty());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The first refresh is the send's status update: tests read status 1 as sent and 2 as
        // refused, while 0 means still sending.
        return refreshed.get(0);
    }

    /** Alice's text reaches Bob (stored while he was away), a command reaches his listener, and his history survives an SDK restart. */
    @Test
    public void twoUsersExchangeTextAndCommand() throws Exception {
        login(alice, alice.token);
        // One ping from alice at the server shows her connection is up before she sends.
        waitFor(() -> count(server.im.pings, alice.uid) >= 1);
        WKMsg sent = sendText("hello bob", bob.uid);
        assertEquals(1, sent.status);
        // Checks that the stored copy, and not just the refresh event, carries the sent status.
        assertEquals(1, WKIM.getInstance().getMsgManager().getWithClientMsgNO(sent.clientMsgNO).status);

        List<WKMsg> received = Collections.synchronizedList(new ArrayList<>());
        List<WKCMD> cmds = Collections.synchronizedList(new ArrayList<>());
        // Both listeners are registered before bob logs in, so the message the server stored while
        // he was away is caught as it arrives on connect.
        WKIM.getInstance().getMsgManager().addOnNewMsgListener("test", received::addAll);
        WKIM.getInstance().getCMDManager().addCmdListener("test", cmds::add);
        login(bob, bob.token);
        waitFor(() -> received.size() == 1);
        assertEquals(alice.uid, received.get(0).channelID);
        assertEquals("hello bob", ((WKTextContent) received.get(0).baseContentMsgModel).content);
        server.im.sendCmd(bob.uid, "friendRequest", java.util.Map.of("from_uid", alice.uid));
        waitFor(() -> cmds.size() == 1);
        assertEquals("friendRequest", cmds.get(0).cmdKey);
        assertEquals(alice.uid, cmds.get(0).paramJsonObject.optString("from_uid"));

        // Logs out and closes the database, then login reopens both, as a process restart would.
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        login(bob, bob.token);
        waitFor(() -> WKConnection.getInstance().isConnected());
        List<Object> history = new ArrayList<>();
        WKIM.getInstance().getMsgManager().getHistoryMessages(alice.uid, (byte) 1, 0, 20,
                new com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack() {
                    // A "done" marker is appended after the results, so the wait ends even on an
                    // empty result, and a size of 2 means exactly one stored message.
                    public void onResult(List list) { history.addAll(list); history.add("done"); }
                    public void onSyncing() { }
                    public void clearResult(boolean clear) { }
                });
        waitFor(() -> !history.isEmpty());
        assertEquals(2, history.size());
        assertEquals("hello bob", ((WKTextContent) ((WKMsg) history.get(0)).baseContentMsgModel).content);
        // The history reload fires no new-message event, and the one delivered message still
        // counts as unread.
        assertEquals(1, received.size());
        assertEquals(1, WKIM.getInstance().getConversationManager().getWithChannel(alice.uid, (byte) 1).unreadCount);
    }

    /** A content type that a module registered arrives as its own class, decoded from its JSON. */
    @Test
    public void registeredContentArrivesAsItsClass() throws Exception {
        login(alice, alice.token);
        waitFor(() -> WKConnection.getInstance().isConnected());
        com.chat.velmetix.model.VelmeTixContent envelope = new com.chat.velmetix.model.VelmeTixContent();
        envelope.packet = new com.chat.velmetix.model.VelmeTixContent.Packet();
        envelope.packet.packet_id = "p1";
        envelope.packet.remain_count = 3;
        List<WKMsg> acked = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> acked.add(msg));
        WKIM.getInstance().getMsgManager().send(envelope, new WKChannel(bob.uid, (byte) 1));
        // Waits for the server's acknowledgement, so the message is stored there before bob
        // connects.
        waitFor(() -> !acked.isEmpty());
        List<WKMsg> received = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnNewMsgListener("test", received::addAll);
        login(bob, bob.token);
        waitFor(() -> received.size() == 1);
        com.chat.velmetix.model.VelmeTixContent got = (com.chat.velmetix.model.VelmeTixContent) received.get(0).baseContentMsgModel;
        // Checks the type number that comes with the registered content, and then that the packet
        // fields survive the JSON round trip.
        assertEquals(19, received.get(0).type);
        assertEquals("p1", got.packet.packet_id);
        assertEquals(3, got.packet.remain_count);
    }

    /** The server's syncMessageExtra command reaches the chat module's handler, which marks the sent messages up to its sequence as read. */
    @Test
    public void readCommandMarksSentMessagesRead() throws Exception {
        login(alice, alice.token);
        waitFor(() -> WKConnection.getInstance().isConnected());
        // Each sendText waits for its own refresh, so both messages have their server sequence
        // numbers before the command is sent.
        WKMsg first = sendText("one", bob.uid);
        WKMsg second = sendText("two", bob.uid);
        List<WKMsg> refreshed = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> refreshed.add(msg));
        server.im.sendCmd(alice.uid, "syncMessageExtra",
                java.util.Map.of("channel_id", bob.uid, "channel_type", 1, "max_message_seq", first.messageSeq));
        waitFor(() -> !refreshed.isEmpty());
        assertEquals(1, WKIM.getInstance().getMsgManager().getWithClientMsgNO(first.clientMsgNO).remoteExtra.readedCount);
        assertEquals(0, WKIM.getInstance().getMsgManager().getWithClientMsgNO(second.clientMsgNO).remoteExtra.readedCount);
    }

    /** A channel the SDK lacks is asked of the chat module, which fetches it from the API; it stays stored after a restart. */
    @Test
    public void fetchedChannelIsStored() throws Exception {
        login(alice, alice.token);
        List<WKChannel> refreshed = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo("test", (channel, end) -> refreshed.add(channel));
        WKIM.getInstance().getChannelManager().fetchChannelInfo(bob.uid, (byte) 1);
        waitFor(() -> !refreshed.isEmpty());
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        login(alice, alice.token);
        // The name is read with no wait after the restart, so it must come from the stored channel
        // and not from a new fetch.
        assertEquals("bob", WKIM.getInstance().getChannelManager().getChannel(bob.uid, (byte) 1).channelName);
    }

    /** A bad packet and a dropped socket each close the connection and a reconnect follows; a send the server refuses is marked failed. */
    @Test
    public void badPacketAndDropReconnect() throws Exception {
        login(alice, alice.token);
        // Waits for both the login count and the online flag, so the raw frame goes to a live
        // socket.
        waitFor(() -> count(server.im.logins, alice.uid) == 1 && server.im.isOnline(alice.uid));
        // Frame type 42 with an empty JSON body counts as a bad packet; a second login at the
        // server shows that the SDK reconnected.
        server.im.sendRaw(alice.uid, ImServer.frame(42, "{}"));
        waitFor(() -> count(server.im.logins, alice.uid) == 2 && server.im.isOnline(alice.uid));
        server.im.drop(alice.uid);
        // The third login follows the dropped socket; the client must also report itself connected
        // before the next send.
        waitFor(() -> count(server.im.logins, alice.uid) == 3 && WKConnection.getInstance().isConnected());
        assertEquals(1, sendText("still here", bob.uid).status);
        // "99999" is an account the server does not have, so it refuses the send and the stored
        // message ends with status 2.
        WKMsg refused = sendText("nobody there", "99999");
        assertEquals(2, refused.status);
        assertEquals(2, WKIM.getInstance().getMsgManager().getWithClientMsgNO(refused.clientMsgNO).status);
    }

    /** A message written while offline is stored as sending and goes out after the next login, even after a logout in between. */
    @Test
    public void offlineMessageGoesOutAfterNextLogin() throws Exception {
        login(alice, alice.token);
        waitFor(() -> WKConnection.getInstance().isConnected());
        // disconnect(false) leaves the user logged in while offline; the later disconnect(true) is
        // the logout.
        WKIM.getInstance().getConnectionManager().disconnect(false);
        WKIM.getInstance().getMsgManager().send(new WKTextContent("written offline"), new WKChannel(bob.uid, (byte) 1));
        WKIM.getInstance().getConnectionManager().disconnect(true);
        // The only stored message is the offline one, still at status 0.
        WKMsg stored = WKIM.getInstance().getMsgManager().getAll().get(0);
        assertEquals(0, stored.status);
        login(alice, alice.token);
        // After the new login it must reach status 1 without another send.
        waitFor(() -> WKIM.getInstance().getMsgManager().getWithClientMsgNO(stored.clientMsgNO).status == 1);
    }

    /** An address answer that comes after a logout starts no connection (nor one of an earlier test, nor a second one). */
    @Test
    public void addressAnsweredAfterLogoutConnectsNot() throws Exception {
        login(alice, alice.token);
        // Logs out right after starting, before the address answer can arrive.
        WKIM.getInstance().getConnectionManager().disconnect(true);
        Thread.sleep(500);
        // Runs any pending main-looper work between the two pauses, so a late answer has every
        // chance to open a connection that the asserts would then see.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Thread.sleep(1000);
        assertEquals(0, count(server.im.logins, alice.uid));
        assertFalse(WKConnection.getInstance().isConnected());
    }

    /** A refused IM token leaves the SDK disconnected, with no reconnect attempts. */
    @Test
    public void refusedTokenDoesNotReconnect() throws Exception {
        login(alice, "wrong");
        waitFor(() -> count(server.im.refused, alice.uid) == 1);
        // The pause gives the SDK time to retry; the refused count must stay at 1.
        Thread.sleep(1500);
        assertEquals(1, count(server.im.refused, alice.uid));
        assertFalse(WKConnection.getInstance().isConnected());
    }
}
