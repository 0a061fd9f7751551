/*
 * Tests that a contact card can be sent from a chat and opened when received, all under
 * Robolectric. Each test sets up accounts and friendships on StandInServer, logs alice in through
 * ProgramHost and drives the screens by clicking their views. Since loading and delivery run
 * asynchronously, waitFor polls for each result. The first test follows the card toolbar button
 * through ChooseContactsActivity, a result fed back to the chat and a confirm dialog, ending at
 * the server's delivered record. The second receives a type 7 payload and taps its row to reach
 * the user's detail screen.
 */
package app.chat.ui;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SendCardTest {
    /**
     * Assigned inside each test rather than in a setup method, and shared with tearDown so the
     * server each test made is the one stopped.
     */
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failed ones included, so the server and the program host do not
        // carry over into the next test.
        ProgramHost.stop(server);
    }

    /** The card button in bob's chat lists the other friends (one choice), and the confirmed card of dave reaches bob. */
    @Test
    public void sendsChosenFriendsCard() throws Exception {
        // The same "10001" is passed to loginFromStart below, which ties the login to this server.
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        // Names are set only where an assertion or a row lookup compares against them, as "Dave"
        // is below.
        alice.name = "Alice";
        StandInServer.Account bob = server.addAccount("bob", "pw");
        StandInServer.Account carol = server.addAccount("carol", "pw");
        StandInServer.Account dave = server.addAccount("dave", "pw");
        dave.name = "Dave";
        // Alice is friends with three accounts, and the chat that gets opened is the one with bob,
        // so the chooser is expected to list two rows.
        AccountRoutes.befriend(alice, bob, "");
        AccountRoutes.befriend(alice, carol, "");
        AccountRoutes.befriend(alice, dave, "");
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        // The server pushes a message next, so the test first waits until the IM connection is up
        // for it to arrive on.
        waitFor(() -> WKConnection.getInstance().isConnected());
        // A plain text message (type 1) puts the alice–bob conversation on the Chats tab, where
        // openChat can find it.
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"hi\"}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        // Waits until dave's one-to-one channel (type 1) is in the local channel cache before the
        // card flow starts; the card's name is checked at the end.
        waitFor(() -> WKIM.getInstance().getChannelManager().getChannel(dave.uid, (byte) 1) != null);

        // The chat starts the chooser for a result; Robolectric records the intent instead of
        // launching it.
        chat.toolbarButton("wk_chat_toolbar_card").performClick();
        Intent started = shadowOf(chat).getNextStartedActivityForResult().intent;
        ChooseContactsActivity choose = (ChooseContactsActivity) ProgramHost.start(started);
        // Rows load asynchronously; the expected two are carol and dave.
        waitFor(() -> choose.rows.getChildCount() == 2);
        CheckBox carolRow = (CheckBox) choose.rows.getChildAt(0), daveRow = (CheckBox) choose.rows.getChildAt(1);
        // The test does not rely on row order: if the second row is not labelled "Dave", the two
        // are swapped so daveRow is always dave's.
        if (!"Dave".contentEquals(daveRow.getText())) { CheckBox t = carolRow; carolRow = daveRow; daveRow = t; }
        // Clicking carol and then dave leaves carol unchecked, so the chooser keeps a single
        // choice and the second click moves it.
        carolRow.performClick();
        daveRow.performClick();
        assertFalse(carolRow.isChecked());
        choose.confirmBtn.performClick();
        // Robolectric does not deliver activity results itself, so the chooser's result intent is
        // handed to the chat with RESULT_OK and the original request intent.
        shadowOf(chat).receiveResult(started, Activity.RESULT_OK, shadowOf(choose).getResultIntent());

        // Confirming the chooser makes the chat ask again in an AlertDialog; its positive button
        // sends the card.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A card is a delivered record addressed to bob whose payload contains "\"type\":7"; the
        // text message from setup is type 1 and does not match.
        waitFor(() -> server.im.delivered.values().stream().anyMatch(r -> bob.uid.equals(r.getString("to_uid")) && r.getString("payload").contains("\"type\":7")));
        // Uses the same filter as the wait above, which ensures at least one match for findFirst,
        // and parses that payload as JSON.
        com.alibaba.fastjson.JSONObject card = server.im.delivered.values().stream()
                .filter(r -> bob.uid.equals(r.getString("to_uid")) && r.getString("payload").contains("\"type\":7"))
                .map(r -> com.alibaba.fastjson.JSON.parseObject(r.getString("payload"))).findFirst().get();
        assertEquals(dave.uid, card.getString("uid"));
        assertEquals("Dave", card.getString("name"));
    }

    /** Bob's card of dave shows in the chat by dave's name; a tap opens dave's profile. */
    @Test
    public void receivedCardOpensTheUser() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        StandInServer.Account bob = server.addAccount("bob", "pw");
        StandInServer.Account dave = server.addAccount("dave", "pw");
        // Dave is not befriended here, so only the card itself supplies his uid and name.
        dave.name = "Dave";
        AccountRoutes.befriend(alice, bob, "");
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        // A type 7 payload carrying dave's uid and name, built by concatenation so his generated
        // uid is embedded.
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":7,\"uid\":\"" + dave.uid + "\",\"name\":\"Dave\"}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        // The card's bubble is taken at index 2 below, so the test first waits until the list has
        // laid out three child views.
        waitFor(() -> chat.binding.recyclerView.getChildCount() == 3);
        android.widget.TextView row = (android.widget.TextView) ProgramHost.bubble(chat, 2).getChildAt(2);
        assertTrue(row.getText().toString().endsWith("Dave"));
        row.performClick();
        // followStarted launches the intent the chat's row click recorded and returns the running
        // activity.
        com.chat.uikit.user.UserDetailActivity detail = (com.chat.uikit.user.UserDetailActivity) ProgramHost.followStarted(chat);
        assertEquals(dave.uid, detail.uid);
        // The detail screen fills its name view asynchronously, hence the wait rather than a
        // direct assertion.
        waitFor(() -> "Dave".contentEquals(detail.nameTv.getText()));
    }
}
