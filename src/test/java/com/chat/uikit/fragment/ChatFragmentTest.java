/*
 * Drives the conversation list fragment against a local test server, with alice logged in from
 * stored credentials. Messages from bob and carol are pushed to her as raw frames over the IM
 * connection, the fragment is then attached to a bare host activity, and the test works each row's
 * long-press menu. The order matters: the connection must be up before frames are sent, and the
 * conversations must be stored locally before the fragment is attached.
 */
package com.chat.uikit.fragment;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.FragmentActivity;
import standin.ImServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    /**
     * Created fresh for each test in setUp and stopped in tearDown.
     */
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;
    private StandInServer.Account carol;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        bob = server.addAccount("bob", "pw");
        carol = server.addAccount("carol", "pw");
        // Makes alice the logged-in user, so the frames in receive are addressed to her and the
        // list loads her conversations.
        ProgramHost.storedLogin(server, alice);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /**
     * Pushes one text message to alice. The id is reused as message_id, as the "c"-prefixed
     * client_msg_no and as the timestamp, so a larger id is a newer message: carol's 102 sorts
     * above bob's 101. channel_id is the sender's uid, so each sender gets a conversation of their
     * own. The text is spliced into an escaped JSON payload, so it must not contain quotes or
     * backslashes.
     */
    private void receive(StandInServer.Account from, int id, String text) throws Exception {
        server.im.sendRaw(alice.uid, ImServer.frame(5, "{\"message_id\":\"" + id + "\",\"message_seq\":1,\"client_msg_no\":\"c" + id
                + "\",\"from_uid\":\"" + from.uid + "\",\"channel_id\":\"" + from.uid + "\",\"channel_type\":1,\"timestamp\":" + id
                + ",\"payload\":\"{\\\"type\\\":1,\\\"content\\\":\\\"" + text + "\\\"}\"}"));
    }

    /**
     * Idles the main looper first so that pending list updates land. It assumes every row is a
     * TextView whose text carries the " ^" and " ~" markers checked below and ends with the last
     * message.
     */
    private static String row(ChatFragment list, int i) {
        ShadowLooper.idleMainLooper();
        return ((TextView) list.listView.getChildAt(i)).getText().toString();
    }

    /**
     * Long-presses row i and fires the popup's listener for the item whose title matches exactly;
     * throws AssertionError when no item matches, for example if the menu labels change.
     */
    private static void choose(ChatFragment list, int i, String item) {
        list.listView.getChildAt(i).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int k = 0; k < menu.getMenu().size(); k++) {
            if (menu.getMenu().getItem(k).getTitle().toString().equals(item)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(k));
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** Conversations load newest first; pin moves one to the top, mute goes through the server and comes back as the channel's state (the pin kept), a refused mute shows the server's answer, and delete happens only after confirming. */
    @Test
    public void loadsPinsMutesAndDeletesConversations() throws Exception {
        waitFor(() -> WKConnection.getInstance().isConnected());
        receive(bob, 101, "hi from bob");
        receive(carol, 102, "hi from carol");
        // Waits until carol's conversation, the one received last, is stored locally before the
        // fragment exists.
        waitFor(() -> WKIM.getInstance().getConversationManager().getWithChannel(carol.uid, (byte) 1) != null);
        // Attaches the fragment to a plain host activity's content view.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment list = new ChatFragment();
        androidx.fragment.app.a_2 tx = new androidx.fragment.app.a_2(host.getSupportFragmentManager());
        tx.d(android.R.id.content, list, null, 2);
        tx.g();
        // Idles inside each poll so that posted adapter updates are applied before the rows are
        // counted.
        waitFor(() -> { ShadowLooper.idleMainLooper(); return list.listView.getChildCount() == 2; });
        assertTrue(row(list, 0), row(list, 0).endsWith("hi from carol"));
        // One unread message each from bob and carol.
        assertEquals(2, list.unreadTotal);

        // Row 1 is bob's; pinning must lift it above carol's newer message.
        choose(list, 1, "Pin");
        waitFor(() -> row(list, 0).contains(" ^") && row(list, 0).endsWith("hi from bob"));

        choose(list, 0, "Mute");
        // Either row is accepted while the channel state comes back and the list may reorder; the
        // next line then requires the marker on the pinned bob row.
        waitFor(() -> row(list, 0).contains(" ~") || row(list, 1).contains(" ~"));
        assertTrue(row(list, 0), row(list, 0).contains(" ^") && row(list, 0).contains(" ~") && row(list, 0).endsWith("hi from bob"));
        assertEquals(1, WKIM.getInstance().getChannelManager().getChannel(bob.uid, (byte) 1).mute);

        // With alice's token dropped, the server refuses her next call, so muting carol at row 1
        // fails.
        server.tokens.remove(alice.token);
        choose(list, 1, "Mute");
        waitFor(() -> { ShadowLooper.idleMainLooper(); return ShadowToast.getTextOfLatestToast() != null; });
        assertTrue(!row(list, 1).contains(" ~"));

        // Cancelling the confirmation must leave both rows in place.
        choose(list, 0, "Delete");
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.listView.getChildCount());
        // Bob's pinned row is still at 0; confirming removes it, leaving carol's.
        choose(list, 0, "Delete");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> { ShadowLooper.idleMainLooper(); return list.listView.getChildCount() == 1; });
        assertTrue(row(list, 0).endsWith("hi from carol"));
    }
}
