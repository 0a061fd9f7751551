/*
 * Checks the pinned-message bar of Alice's chat with Bob against a local server. In the first
 * test, ChatRoutes.pin makes the bar appear with the pinned text, a tap on it opens
 * PinnedListActivity, and its clear button, once confirmed, unpins both on the server and in the
 * client's store. In the second, a pinned picture is forwarded from the list's preview.
 * assertLaidOut is a public static check of the chat's title bar, pinned bar and input row, taking
 * the chat and the bar as arguments. Each test creates its own server, so tearDown stops whichever
 * one was last assigned.
 */
package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.ChatRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatPinnedTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /**
     * Bob pins his second message: the open chat's pinned bar shows it below the title (his long
     * name cut short on a narrow screen), over the list (the text field beside Send usable), a tap
     * lists it, and its clear button (confirmed) unpins it on the server and in the store: Bob's
     * next message brings no bar back.
     */
    @Test
    @Config(qualifiers = "w320dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pinnedBarShowsAndLists() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        StandInServer.Account bob = server.addAccount("bob", "pw");
        // A long name, with the narrow w320dp screen from @Config, makes the title ellipsize,
        // which assertLaidOut then checks fits on one line.
        bob.name = "Maximiliane von Oberhuber-Schwarzenberg";
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        // Two text messages: the second one, "the plan", is the one pinned below.
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"hi\"}");
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"the plan\"}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        waitFor(() -> chat.messages.size() == 2);
        // With nothing pinned the bar must be GONE, not just empty.
        assertEquals(android.view.View.GONE, chat.binding.chatHelperLayout.topPinnedLayout.getVisibility());

        // Message indexes count from 1, as the single message in pinnedPictureForwards is fetched
        // with 1, so 2 names "the plan".
        ChatRoutes.pin(server, bob, alice, server.im.messageId(alice.uid, bob.uid, 2));
        waitFor(() -> chat.binding.chatHelperLayout.topPinnedLayout.getVisibility() == android.view.View.VISIBLE);
        // The bar's first child is the pinned message's text.
        assertEquals("the plan", ((TextView) chat.binding.chatHelperLayout.topPinnedLayout.getChildAt(0)).getText().toString());
        // Waiting for the long name in the title makes the layout check measure the ellipsized
        // title, not an empty one.
        waitFor(() -> bob.name.contentEquals(chat.binding.titleLayout.titleTv.getText()));
        assertLaidOut(chat, chat.binding.chatHelperLayout.topPinnedLayout);
        chat.binding.chatHelperLayout.topPinnedLayout.performClick();
        PinnedListActivity list = (PinnedListActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        assertEquals("Pinned messages", list.binding.titleTv.getText().toString());
        assertEquals(1, list.rows.getChildCount());
        assertEquals("the plan", ((TextView) list.rows.getChildAt(0)).getText().toString());

        list.finish();
        // The bar's second child is the clear button; it asks for confirmation before unpinning.
        chat.binding.chatHelperLayout.topPinnedLayout.getChildAt(1).performClick();
        assertEquals("Unpin all messages of this chat?", shadowOf(ProgramHost.dialog()).getMessage().toString());
        ProgramHost.agree(ProgramHost.dialog());
        waitFor(() -> chat.binding.chatHelperLayout.topPinnedLayout.getVisibility() == android.view.View.GONE);
        java.util.List<com.alibaba.fastjson.JSONObject> extras = ChatRoutes.of(server).extras;
        // The last extras entry the server recorded must carry isPinned 0, proving the unpin
        // reached the server.
        assertEquals(0, extras.get(extras.size() - 1).getIntValue("isPinned"));
        // A fresh message from Bob refreshes the chat; the bar staying GONE shows the store was
        // updated, not only the view hidden.
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"ok\"}");
        waitFor(() -> chat.messages.size() == 3);
        assertEquals(android.view.View.GONE, chat.binding.chatHelperLayout.topPinnedLayout.getVisibility());
    }

    /**
     * The bar is drawn below the title bar and the list below the bar; the title's name, on one
     * line, ends before the call buttons, whose words, More's and the flame switch's fit them on the
     * screen; the name's room holds a name of 16 characters whole; the text field takes a third of
     * the row or more.
     */
    public static void assertLaidOut(ChatActivity chat, android.view.View bar) {
        // Runs pending layout passes so that the positions and widths below are current.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(bar.getTop() >= chat.binding.titleLayout.root.getBottom());
        assertTrue(chat.binding.recyclerView.getTop() >= bar.getBottom());
        TextView title = chat.binding.titleLayout.titleTv;
        // The title's visible text ends at its left edge plus left padding plus the right of its
        // first line; that end must lie left of the call button.
        assertTrue(title.getLeft() + title.getPaddingLeft() + title.getLayout().getLineRight(0) < chat.binding.titleLayout.callIv.getLeft());
        assertEquals(1, title.getLineCount());
        // Measures a 16-character sample with the title's paint against its content width; for
        // example, a 200 px title with 10 px padding on each side leaves 180 px, and the sample
        // must measure 180 px or less.
        assertTrue(android.text.Layout.getDesiredWidth("Lakeside Gardens", title.getPaint())
                <= title.getWidth() - title.getTotalPaddingLeft() - title.getTotalPaddingRight());
        // Each button must end inside the title bar, and its text, measured with its own paint,
        // must fit its content width without being cut.
        for (TextView button : new TextView[]{chat.binding.titleLayout.callIv, chat.binding.titleLayout.videoCallIv, chat.binding.titleLayout.moreTv, chat.flameSw}) {
            assertTrue(button.getRight() <= chat.binding.titleLayout.root.getWidth());
            assertTrue(android.text.Layout.getDesiredWidth(button.getText(), button.getPaint())
                    <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
        }
        // Integer division applies: on a 320 px wide root, as a w320dp-mdpi screen gives a
        // full-width root, 320 / 3 is 106, so the field must be 107 px or wider.
        assertTrue(chat.binding.inputBinding.messageEditText.getWidth() > chat.binding.root.getWidth() / 3);
    }

    /** Bob pins his picture: the pinned list shows it; a tap previews it, whose "forward" sends it to the chosen chat. */
    @Test
    public void pinnedPictureForwards() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        StandInServer.Account bob = server.addAccount("bob", "pw");
        // Befriending gives the chooser a chat to list; the test later expects exactly one row
        // there.
        standin.AccountRoutes.befriend(alice, bob, "");
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        // An image message of type 2 with url and size; the forwarded copy must keep the url and
        // the width of 40.
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":2,\"url\":\"file/preview/chat/1/photo.png\",\"width\":40,\"height\":30}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        waitFor(() -> chat.messages.size() == 1);
        ChatRoutes.pin(server, bob, alice, server.im.messageId(alice.uid, bob.uid, 1));
        waitFor(() -> chat.binding.chatHelperLayout.topPinnedLayout.getVisibility() == android.view.View.VISIBLE);
        chat.binding.chatHelperLayout.topPinnedLayout.performClick();
        PinnedListActivity list = (PinnedListActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());

        // A tap on the pinned picture opens a preview dialog, and a long press on its content
        // opens an item list whose first item, per the test's description, forwards.
        list.rows.findViewById(com.chat.uikit.R.id.imageView).performClick();
        android.app.Dialog preview = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0).performLongClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The chooser is started from the list activity, not from the chat.
        ChooseChatActivity choose = (ChooseChatActivity) ProgramHost.start(shadowOf(list).getNextStartedActivity());
        waitFor(() -> choose.rows.getChildCount() == 1);
        choose.rows.getChildAt(0).performClick();
        choose.sureBtn.performClick();
        // Polls until exactly one message to Bob has been recorded by the forwarding helper.
        waitFor(() -> app.dispatch.ForwardMessageTest.sentTo(bob.uid).size() == 1);
        com.lorvevan.wukongim.msgmodel.WKImageContent forwarded =
                (com.lorvevan.wukongim.msgmodel.WKImageContent) app.dispatch.ForwardMessageTest.sentTo(bob.uid).get(0).baseContentMsgModel;
        assertEquals("file/preview/chat/1/photo.png", forwarded.url);
        assertEquals(40, forwarded.width);
    }
}
