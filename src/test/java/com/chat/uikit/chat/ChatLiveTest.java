package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.uikit.TabActivity;
import com.chat.uikit.fragment.ChatFragment;
import com.chat.uikit.fragment.MeFragment;
import com.chat.uikit.setting.MsgNoticesSettingActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.message.WKConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** The open chat's live parts: the server's commands, history pages, read receipts and other chats' notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChatLiveTest {
    private StandInServer server;
    private StandInServer.Account alice, bob;
    private TabActivity tabs;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** Alice (who may send pictures) logs in from the start; Bob has written her count lines ("line 1" ...), the last of which her Chats row shows. */
    private void talk(int count) throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        alice.data.put("limit", Map.of("uploadPictureOrVideo", 1, "uploadPictureOrVideoMax", 20));
        bob = server.addAccount("bob", "pw");
        bob.name = "Bob";
        tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        for (int i = 1; i <= count; i++) server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"line " + i + "\"}");
        ViewGroup chats = ((ChatFragment) tabs.shownPage).listView;
        waitFor(() -> chats.getChildCount() == 1 && ((TextView) chats.getChildAt(0)).getText().toString().endsWith(": line " + count));
    }

    /** Waits for the list's last row to read text and, laid out, to show whole on the screen. */
    private static void newestShows(ChatActivity chat, String text) throws InterruptedException {
        ViewGroup list = chat.binding.recyclerView;
        waitFor(() -> row(chat, -1).equals(text) && !list.isLayoutRequested());
        assertTrue(ProgramHost.showsWhole(list.getChildAt(list.getChildCount() - 1)));
    }

    private static List<String> rows(ChatActivity chat) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chat.binding.recyclerView.getChildCount(); i++) texts.add(row(chat, i));
        return texts;
    }

    private static String row(ChatActivity chat, int i) {
        return ((TextView) ProgramHost.bubble(chat, i).getChildAt(1)).getText().toString();
    }

    /** Bob types in Alice's open chat, whose rows fill the screen: a row at its bottom says so, and his message takes its place. */
    @Test
    public void typingShowsUntilTheMessage() throws Exception {
        talk(30);
        ChatActivity chat = ProgramHost.openChat(tabs);
        newestShows(chat, "line 30");
        server.im.sendCmd(alice.uid, "typing", Map.of("channel_id", bob.uid, "channel_type", 1, "from_uid", bob.uid, "from_name", "Bob"));
        newestShows(chat, "Bob is typing…");
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"there\"}");
        waitFor(() -> row(chat, -1).equals("there"));
    }

    /** Bob writes while Alice's chat with him is open: the message is read, and the Chats row under the chat counts nothing unread; her own reply then shows on the row. */
    @Test
    public void messageReadWhileOpen() throws Exception {
        talk(1);
        com.chat.uikit.fragment.ChatFragment list = (com.chat.uikit.fragment.ChatFragment) tabs.shownPage;
        ChatActivity chat = ProgramHost.openChat(tabs);
        // The chat clears the unread half a second after its list shows.
        waitFor(() -> chat.messages.size() == 1);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor(() -> ((TextView) list.listView.getChildAt(0)).getText().toString().equals("Bob: line 1"));
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"there\"}");
        waitFor(() -> row(chat, -1).equals("there"));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor(() -> ((TextView) list.listView.getChildAt(0)).getText().toString().equals("Bob: there"));
        chat.binding.inputBinding.messageEditText.setText("see you at 6");
        chat.binding.inputBinding.sendButton.performClick();
        waitFor(() -> ((TextView) list.listView.getChildAt(0)).getText().toString().equals("Bob: see you at 6"));
    }

    /** Bob's 30 lines fill Alice's screen: the line she sends, the camera's picture after it (at its own shape before it loads) and her next line show at its bottom. */
    @Test
    public void ownLineShowsAtTheBottom() throws Exception {
        talk(30);
        ChatActivity chat = ProgramHost.openChat(tabs);
        newestShows(chat, "line 30");
        chat.binding.inputBinding.messageEditText.setText("step 31");
        ProgramHost.tap(chat.binding.inputBinding.sendButton);
        newestShows(chat, "step 31");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ProgramHost.tap(chat.toolbarButton("wk_chat_toolbar_camera"));
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(chat.getFilesDir(), output.getLastPathSegment()))) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent());
        ViewGroup list = chat.binding.recyclerView;
        waitFor(() -> ProgramHost.bubble(chat, -1).getChildAt(2) instanceof android.widget.ImageView && !list.isLayoutRequested());
        android.view.View picture = ProgramHost.bubble(chat, -1).getChildAt(2);
        assertEquals(144, picture.getHeight());
        assertTrue(ProgramHost.showsWhole(picture));
        chat.binding.inputBinding.messageEditText.setText("step 33");
        ProgramHost.tap(chat.binding.inputBinding.sendButton);
        newestShows(chat, "step 33");
    }

    /**
     * Bob's 30 lines fill Alice's screen: his next line shows whole at its bottom; dragged up to read, his line after shows the
     * new-messages jump (drawn: a round of at least 32dp that stands out from the list, its arrow from the round), whose tap brings it into view.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void arrivingLineShowsAtTheBottomOrByTheJump() throws Exception {
        talk(30);
        ChatActivity chat = ProgramHost.openChat(tabs);
        newestShows(chat, "line 30");
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"line 31\"}");
        newestShows(chat, "line 31");
        ProgramHost.drag(chat.binding.recyclerView, 200);
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"line 32\"}");
        waitFor(() -> row(chat, -1).equals("line 32") && !chat.binding.recyclerView.isLayoutRequested());
        android.view.View jump = chat.binding.newMsgLayout.root, screen = chat.getWindow().getDecorView();
        assertTrue(ProgramHost.showsWhole(jump));
        assertTrue(jump.getWidth() >= 32 && jump.getHeight() >= 32);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(drawn));
        int[] at = new int[2];
        jump.getLocationInWindow(at);
        int arrow = drawn.getPixel(at[0] + jump.getWidth() / 2, at[1] + jump.getHeight() / 2), round = drawn.getPixel(at[0] + jump.getWidth() / 8, at[1] + jump.getHeight() / 2);
        int list = drawn.getPixel(at[0] + jump.getWidth() / 2, at[1] - 4);
        assertTrue(ProgramHost.contrast(arrow, round) >= 3 && ProgramHost.contrast(round, list) >= 3);
        ProgramHost.tap(jump);
        newestShows(chat, "line 32");
    }

    /** Bob wrote 35 lines: Alice's chat opens on the newest 30, shown at their end, and scrolled down and back up to the list's top it adds the 5 before them. */
    @Test
    public void olderPageAtTheTop() throws Exception {
        talk(35);
        ChatActivity chat = ProgramHost.openChat(tabs);
        ViewGroup list = chat.binding.recyclerView;
        newestShows(chat, "line 35");
        assertFalse(rows(chat).contains("line 5"));
        ProgramHost.drag(list, -100000);
        ProgramHost.drag(list, 100000);
        waitFor(() -> rows(chat).indexOf("line 1") >= 0 && rows(chat).indexOf("line 5") < rows(chat).indexOf("line 6"));
    }

    /**
     * Bob's message on the Chats tab shows notification 1; with Bob's chat open, Carol's first
     * message (her channel not stored) shows it too, under her name, and its tap opens her chat; with
     * the new-message notices switched off on the me tab, her next message shows none.
     */
    @Test
    public void otherChatsMessageNotifiesUnlessNoticesAreOff() throws Exception {
        talk(1);
        StandInServer.Account carol = server.addAccount("carol", "pw");
        carol.name = "Carol";
        android.app.Application app = RuntimeEnvironment.getApplication();
        NotificationManager notices = app.getSystemService(NotificationManager.class);
        waitFor(() -> shadowOf(notices).getNotification(1) != null);
        ProgramHost.openChat(tabs);
        notices.cancelAll();
        server.im.sendMessage(alice.uid, carol.uid, "{\"type\":1,\"content\":\"hello\"}");
        waitFor(() -> shadowOf(notices).getNotification(1) != null);
        Notification shown = shadowOf(notices).getNotification(1);
        assertEquals("Carol", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("hello", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        shown.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(carol.uid, tapped.getStringExtra("channelId"));

        notices.cancelAll();
        tabs.tabBar.getChildAt(2).performClick();
        ((MeFragment) tabs.shownPage).entries.findViewWithTag("personal_center_notice").performClick();
        MsgNoticesSettingActivity setting = (MsgNoticesSettingActivity) ProgramHost.start(shadowOf(app).getNextStartedActivity());
        setting.noticeSw.performClick();
        waitFor(setting.noticeSw::isEnabled);
        server.im.sendMessage(alice.uid, carol.uid, "{\"type\":1,\"content\":\"again\"}");
        tabs.tabBar.getChildAt(0).performClick();
        ChatFragment chats = (ChatFragment) tabs.shownPage;
        waitFor(() -> {
            for (int i = 0; i < chats.listView.getChildCount(); i++) {
                if (((TextView) chats.listView.getChildAt(i)).getText().toString().equals("Carol (2): again")) return true;
            }
            return false;
        });
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(shadowOf(notices).getNotification(1));
    }
}
