package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.fragment.ChatFragment;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatInputTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        bob.name = "Bob";
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    private long deliveredTo(String uid) {
        return server.im.delivered.values().stream().filter(r -> uid.equals(r.getString("to_uid"))).count();
    }

    /**
     * Bob (no friend, his channel not stored) writes twice: the row shows his name and the count;
     * the chat's title his name; two typed texts and a voice clip from the input's button reach him,
     * an empty text sends nothing; back on the Chats tab the count is gone; the title's more
     * button hides and shows the function buttons.
     */
    @Test
    public void typesSendsAndClearsUnread() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"hi\"}");
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"there?\"}");
        ChatFragment list = (ChatFragment) tabs.shownPage;
        waitFor(() -> list.listView.getChildCount() == 1 && ((TextView) list.listView.getChildAt(0)).getText().toString().equals("Bob (2): there?"));
        assertEquals(2, list.unreadTotal);

        ChatActivity chat = ProgramHost.openChat(tabs);
        waitFor(() -> "Bob".contentEquals(chat.binding.titleLayout.titleTv.getText()));
        for (String text : new String[]{"hello", "", "again"}) {
            chat.binding.inputBinding.messageEditText.setText(text);
            chat.binding.inputBinding.sendButton.performClick();
            assertEquals("", chat.binding.inputBinding.messageEditText.getText().toString());
        }
        assertTrue(chat.binding.voiceBtn.isShown());
        ChatVoiceMessageTest.record(chat, 1200, "clip");
        waitFor(() -> deliveredTo(bob.uid) == 3);
        assertEquals(5, chat.messages.size());

        // The chat clears the unread half a second after its history shows.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitFor(() -> list.unreadTotal == 0 && ((TextView) list.listView.getChildAt(0)).getText().toString().startsWith("Bob: "));
        assertEquals(0, alice.data.get("unread:1:" + bob.uid));

        // The title's more button hides the function buttons, and a second tap shows them again.
        chat.binding.titleLayout.moreTv.performClick();
        assertEquals(android.view.View.GONE, chat.binding.toolbarLayout.getVisibility());
        chat.binding.titleLayout.moreTv.performClick();
        assertTrue(chat.binding.toolbarLayout.isShown());
    }

    /**
     * In a group where Alice (the owner) has removed Bob from another device, her text is refused:
     * its row (beside the text) and the group's Chats row show the send-fail mark. Bob back in, a
     * tap on the Chats row's mark asks, and OK sends the text again: it reaches Bob and the marks go.
     */
    @Test
    public void refusedSendShowsMarkAndResends() throws Exception {
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", bob);
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ChatActivity chat = ProgramHost.groupChat(server, tabs, "g1", bob.uid);
        com.alibaba.fastjson.JSONObject removal = new com.alibaba.fastjson.JSONObject();
        removal.put("members", java.util.List.of(bob.uid));
        assertEquals(200, com.chat.velmetix.WalletHost.api(server, alice, "DELETE", "groups/g1/members", removal).getIntValue("http"));
        chat.binding.inputBinding.messageEditText.setText("anyone?");
        chat.binding.inputBinding.sendButton.performClick();
        waitFor(() -> sendFailMark(chat, "anyone?") != null && sendFailMark(chat, "anyone?").isShown());
        // The mark stands beside the text, on its line and within the screen.
        waitFor(() -> besideItsText(sendFailMark(chat, "anyone?"), chat.getWindow().getDecorView().getWidth()));

        chat.finish();
        ProgramHost.backTo(tabs);
        ChatFragment list = (ChatFragment) tabs.shownPage;
        waitFor(() -> ((TextView) list.listView.getChildAt(0)).getCompoundDrawables()[2] != null);
        assertTrue(((TextView) list.listView.getChildAt(0)).getText().toString().endsWith(": anyone?"));
        GroupRoutes.addMember(server, "g1", bob);
        ProgramHost.tapEnd((TextView) list.listView.getChildAt(0));
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> deliveredTo(bob.uid) == 1 && ((TextView) list.listView.getChildAt(0)).getCompoundDrawables()[2] == null);
        assertTrue(((TextView) list.listView.getChildAt(0)).getText().toString().endsWith(": anyone?"));
        ChatActivity again = ProgramHost.openChat(tabs);
        waitFor(() -> sendFailMark(again, "anyone?") != null);
        assertFalse(sendFailMark(again, "anyone?").isShown());
    }

    /** The send-fail mark of the chat's row that shows text, or null when no row shows it. */
    private static android.view.View sendFailMark(ChatActivity chat, String text) {
        for (int i = 0; i < chat.binding.recyclerView.getChildCount(); i++) {
            android.view.ViewGroup row = ProgramHost.bubble(chat, i);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (row.getChildAt(k) instanceof TextView && text.contentEquals(((TextView) row.getChildAt(k)).getText())) {
                    return row.findViewById(R.id.sendFailIv);
                }
            }
        }
        return null;
    }

    /** Whether a laid-out send-fail mark stands on its row's text line, after the text and within width. */
    private static boolean besideItsText(android.view.View mark, int width) {
        android.view.View text = ((android.view.ViewGroup) mark.getParent()).getChildAt(1);
        int[] markAt = new int[2], textAt = new int[2];
        mark.getLocationInWindow(markAt);
        text.getLocationInWindow(textAt);
        return !mark.isLayoutRequested() && mark.getWidth() > 0 && markAt[0] >= textAt[0] + text.getWidth() && markAt[0] + mark.getWidth() <= width
                && markAt[1] < textAt[1] + text.getHeight() && markAt[1] + mark.getHeight() > textAt[1];
    }
}
