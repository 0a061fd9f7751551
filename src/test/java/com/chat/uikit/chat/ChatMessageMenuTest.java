package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.WKDBHelper;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKTextContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.ChatRoutes;
import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageMenuTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        bob = server.addAccount("bob", "pw");
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** The bubble of the row-th message: the history header and the date line come first. */
    private static LinearLayout messageRow(ChatActivity chat, int row) {
        return ProgramHost.bubble(chat, row + 2);
    }

    /** Long-presses a row; returns the rows of the bubble popup that opens. */
    private static androidx.recyclerview.widget.RecyclerView menu(ChatActivity chat, int row) {
        return menu(messageRow(chat, row));
    }

    private static androidx.recyclerview.widget.RecyclerView menu(android.view.View pressed) {
        pressed.performLongClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (androidx.recyclerview.widget.RecyclerView) popup.getContentView();
    }

    private static void click(androidx.recyclerview.widget.RecyclerView menu, int item) {
        menu.getChildAt(item).performClick();
    }

    private static String rowText(ChatActivity chat, int row) {
        return ((TextView) messageRow(chat, row).getChildAt(1)).getText().toString();
    }

    /** Alice's chat closed and her login ended, bob logs in on the device: waits until his copy of the message is marked revoked, and returns it. */
    private WKMsg revokedForBob(ChatActivity chat, String messageId) throws Exception {
        chat.finish();
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        ProgramHost.storedLogin(server, bob);
        waitFor(() -> {
            WKMsg m = WKIM.getInstance().getMsgManager().getWithMessageID(messageId);
            return m != null && m.remoteExtra.revoke == 1;
        });
        return WKIM.getInstance().getMsgManager().getWithMessageID(messageId);
    }

    /** The long press opens the bubble popup of the message's entries. Copy puts a text message on the clipboard; revoke turns one's own message into the revoked notice on both sides, and a second revoke of it is refused. */
    @Test
    public void copiesAndRevokesMessages() throws Exception {
        ProgramHost.storedLogin(server, alice);
        ChatActivity chat = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", bob.uid).putExtra("channelType", (byte) 1));
        waitFor(() -> WKConnection.getInstance().isConnected());
        List<WKMsg> sent = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> { if (msg.status == 1) sent.add(msg); });
        chat.sendMessage(new WKTextContent("hello bob"));
        chat.sendMessage(new WKTextContent("wrong words"));
        waitFor(() -> sent.size() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals("hello bob", rowText(chat, 0));

        click(menu(chat, 0), 0);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello bob", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowLooper.idleMainLooper();
        assertEquals(chat.getString(com.chat.uikit.R.string.copyed), ShadowToast.getTextOfLatestToast());

        androidx.recyclerview.widget.RecyclerView first = menu(chat, 1);
        androidx.recyclerview.widget.RecyclerView again = menu(chat, 1);
        click(first, 1);
        waitFor(() -> { ShadowLooper.idleMainLooper(); return rowText(chat, 1).equals(chat.getString(com.chat.uikit.R.string.msg_revoked)); });
        assertEquals("hello bob", rowText(chat, 0));
        click(again, 1);
        waitFor(() -> { ShadowLooper.idleMainLooper(); return "already revoked".equals(ShadowToast.getTextOfLatestToast()); });
        assertEquals(1, ChatRoutes.of(server).extras.size());

        revokedForBob(chat, sent.get(1).messageID);
        assertEquals(0, WKIM.getInstance().getMsgManager().getWithMessageID(sent.get(0).messageID).remoteExtra.revoke);
    }

    /**
     * A long press on a row that a provider draws opens the same menu: from the start alice forwards
     * bob's file to carol, and revokes the picture she picks in the album, which then shows as
     * revoked on her row and on bob's device.
     */
    @Test
    public void forwardsAFileAndRevokesAPictureFromTheirRows() throws Exception {
        StandInServer.Account carol = server.addAccount("carol", "pw");
        carol.name = "Carol";
        alice.name = "Alice";
        AccountRoutes.befriend(alice, bob, "");
        AccountRoutes.befriend(alice, carol, "");
        alice.data.put("limit", java.util.Map.of("uploadPictureOrVideo", 1, "uploadPictureOrVideoMax", 20));
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        String plan = ChatRoutes.of(server).fileUrl("/1/chat/plan.pdf");
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":8,\"name\":\"plan.pdf\",\"extension\":\"pdf\",\"size\":8,\"url\":\"" + plan + "\"}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        waitFor(() -> chat.binding.recyclerView.getChildCount() == 3);
        // A received file's one entry: forward.
        click(menu(messageRow(chat, 0).getChildAt(2)), 0);
        ChooseChatActivity choose = (ChooseChatActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        waitFor(() -> choose.rows.getChildCount() == 2);
        for (int i = 0; i < 2; i++) if (((TextView) choose.rows.getChildAt(i)).getText().toString().endsWith("Carol")) choose.rows.getChildAt(i).performClick();
        choose.sureBtn.performClick();
        assertEquals(plan, ProgramHost.deliveredTo(server, carol.uid, 8).getString("url"));

        ChatMediaTest.pickInAlbum(chat, android.net.Uri.fromFile(ProgramHost.png("photo.png", 40, 30, 0xFFFF8800)));
        ProgramHost.deliveredTo(server, bob.uid, 2);
        waitFor(() -> chat.messages.size() == 2 && chat.messages.get(1).status == 1);
        String pictureId = chat.messages.get(1).messageID;
        ShadowLooper.idleMainLooper();
        // The row shows the picture, not its text.
        assertTrue(messageRow(chat, 1).getChildAt(2).isShown() && !messageRow(chat, 1).getChildAt(1).isShown());
        click(menu(messageRow(chat, 1).getChildAt(2)), 0);
        String revoked = chat.getString(com.chat.uikit.R.string.msg_revoked);
        waitFor(() -> {
            ShadowLooper.idleMainLooper();
            LinearLayout own = messageRow(chat, 1);
            return own.getChildAt(1).isShown() && rowText(chat, 1).equals(revoked) && !own.getChildAt(2).isShown();
        });

        revokedForBob(chat, pictureId);
    }

    /**
     * From the start alice writes in a group of three and revokes it: her chat shows the revoked
     * notice; on bob's device the message has her seq and id, and his chat shows the notice too.
     */
    @Test
    public void groupRevokeReachesEveryMember() throws Exception {
        alice.name = "Alice";
        StandInServer.Account carol = server.addAccount("carol", "pw");
        for (StandInServer.Account member : new StandInServer.Account[]{alice, bob, carol}) GroupRoutes.addMember(server, "g1", member);
        ChatActivity chat = ProgramHost.groupChat(server, ProgramHost.loginFromStart("10001", "alice", "pw"), "g1", carol.uid);
        List<WKMsg> sent = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> { if (msg.status == 1) sent.add(msg); });
        chat.binding.inputBinding.messageEditText.setText("wrong words");
        chat.binding.inputBinding.sendButton.performClick();
        waitFor(() -> sent.size() == 1);
        ShadowLooper.idleMainLooper();
        String revoked = chat.getString(com.chat.uikit.R.string.msg_revoked);
        click(menu(chat, 1), 1);
        waitFor(() -> { ShadowLooper.idleMainLooper(); return rowText(chat, 1).equals(revoked); });

        assertEquals(sent.get(0).messageSeq, revokedForBob(chat, sent.get(0).messageID).messageSeq);
        ChatActivity bobs = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", "g1").putExtra("channelType", (byte) 2));
        waitFor(() -> { ShadowLooper.idleMainLooper(); return rowText(bobs, 1).equals(revoked); });
    }
}
