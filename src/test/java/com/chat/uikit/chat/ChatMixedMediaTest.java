package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.chat.base.entity.UserLimit;
import com.chat.base.glide.ChooseResult;
import com.chat.base.msg.mediamixed.ActMediaMixed;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.ChatRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatMixedMediaTest {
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

    private static void limit(int uploadPictureOrVideo) {
        UserLimit limit = new UserLimit();
        limit.uploadPictureOrVideo = uploadPictureOrVideo;
        limit.uploadPictureOrVideoMax = 20;
        app.chat.ui.UserLimitHolder.limits.getClass();
        app.event.EventBus.dispatcher.invokeEndpointBySid(limit, "update_user_limit");
    }

    private static Uri picture(String name, int color) throws Exception {
        return Uri.fromFile(ProgramHost.png(name, 4, 4, color));
    }

    /** Picks pictures with the album-multi button; returns the picker's request. */
    private static Intent pick(ChatActivity chat, Uri... uris) {
        chat.toolbarButton("wk_chat_toolbar_album_multi").performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        ClipData clip = ClipData.newRawUri("media", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, chosen);
        return picker;
    }

    /** Alice's stored login, her chat with Bob open and connected. */
    private ChatActivity openChat() throws Exception {
        ProgramHost.storedLogin(server, alice);
        ChatActivity chat = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", bob.uid).putExtra("channelType", (byte) 1));
        waitFor(() -> WKConnection.getInstance().isConnected());
        return chat;
    }

    private static void touch(View view, int action, View at, long downTime, long time) {
        float x = at.getLeft() + at.getWidth() / 2f, y = at.getTop() + at.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0));
    }

    /** Without the picture right nothing opens; with it three pictures go to the mixed screen, one is deleted, two are swapped by dragging, a caption is typed, and the message, sent by a tap on the Send it shows, is uploaded, sent in that order and drawn as a captioned grid. */
    @Test
    public void composesAndSendsMixedMedia() throws Exception {
        ChatActivity chat = openChat();
        Uri red = picture("red.png", 0xFFFF0000), green = picture("green.png", 0xFF00FF00), blue = picture("blue.png", 0xFF0000FF);
        limit(0);
        pick(chat, red, green);
        ShadowLooper.idleMainLooper();
        assertEquals(chat.getString(com.chat.uikit.R.string.upload_no_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(chat).getNextStartedActivityForResult());

        limit(1);
        pick(chat, red, green, blue);
        Intent mixedIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
        ActMediaMixed mixed = (ActMediaMixed) ProgramHost.start(mixedIntent);
        ShadowLooper.idleMainLooper();
        assertEquals(3, mixed.recyclerView.getChildCount());
        // Each tile shows its delete button whole; a tap on the third's removes that tile.
        android.widget.ImageView delete = mixed.recyclerView.getChildAt(2).findViewById(com.chat.uikit.R.id.deleteIv);
        assertTrue(delete.getDrawable() != null && ProgramHost.showsWhole(delete));
        ProgramHost.tap(delete);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, mixed.medias.size());
        long t = SystemClock.uptimeMillis();
        touch(mixed.recyclerView, MotionEvent.ACTION_DOWN, mixed.recyclerView.getChildAt(0), t, t);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        touch(mixed.recyclerView, MotionEvent.ACTION_MOVE, mixed.recyclerView.getChildAt(1), t, t + 1000);
        touch(mixed.recyclerView, MotionEvent.ACTION_UP, mixed.recyclerView.getChildAt(1), t, t + 1000);
        List<String> order = new ArrayList<>();
        for (ChooseResult r : mixed.medias) order.add(r.path);
        assertEquals(true, order.get(0).endsWith("green.png") && order.get(1).endsWith("red.png"));
        mixed.wkVBinding.editText.setText("our trip");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Send shows whole, its word over its picture, and a tap on it sends.
        android.widget.TextView word = com.chat.velmetix.WalletHost.findText(mixed.getWindow().getDecorView(), "Send");
        assertEquals(true, mixed.sendIv.getDrawable() != null && word != null && ProgramHost.showsWhole(word) && ProgramHost.showsWhole(mixed.sendIv));
        ProgramHost.tap(mixed.sendIv);

        List<WKMsg> sent = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> { if (msg.status == 1) sent.add(msg); });
        shadowOf(chat).receiveResult(mixedIntent, shadowOf(mixed).getResultCode(), shadowOf(mixed).getResultIntent());
        waitFor(() -> sent.size() == 1);
        WKMixedMessageContent content = (WKMixedMessageContent) sent.get(0).baseContentMsgModel;
        assertEquals("our trip", content.content.title);
        assertEquals(2, content.content.items.size());
        for (int i = 0; i < 2; i++) {
            WKMixedMessageContent.MediaItem item = content.content.items.get(i);
            File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), i == 0 ? "green.png" : "red.png");
            assertArrayEquals(Files.readAllBytes(picked.toPath()), ProgramHost.served(server, item.url));
        }
        // The chat draws it as a mixed-media bubble: the caption over a grid of the two pictures.
        ShadowLooper.idleMainLooper();
        // (after the history header and the date line)
        View row = chat.binding.recyclerView.getChildAt(2);
        assertEquals("our trip", ((android.widget.TextView) row.findViewById(com.chat.uikit.R.id.tvTitle)).getText().toString());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) row.findViewById(com.chat.uikit.R.id.rvMedias)).getChildCount());
    }

    /** After dragging the first of three pictures to the last place, a tap on the middle tile's delete removes the picture that tile shows. */
    @Test
    public void deleteAfterLongDragRemovesTheTappedTile() throws Exception {
        ChatActivity chat = openChat();
        limit(1);
        pick(chat, picture("red.png", 0xFFFF0000), picture("green.png", 0xFF00FF00), picture("blue.png", 0xFF0000FF));
        ActMediaMixed mixed = (ActMediaMixed) ProgramHost.start(shadowOf(chat).getNextStartedActivityForResult().intent);
        ShadowLooper.idleMainLooper();
        View last = mixed.recyclerView.getChildAt(2);
        long t = SystemClock.uptimeMillis();
        touch(mixed.recyclerView, MotionEvent.ACTION_DOWN, mixed.recyclerView.getChildAt(0), t, t);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        touch(mixed.recyclerView, MotionEvent.ACTION_MOVE, last, t, t + 1000);
        touch(mixed.recyclerView, MotionEvent.ACTION_UP, last, t, t + 1000);
        ShadowLooper.idleMainLooper();
        // Now green, blue, red: the middle tile shows blue, and its delete removes blue.
        ProgramHost.tap(mixed.recyclerView.getChildAt(1).findViewById(com.chat.uikit.R.id.deleteIv));
        List<String> order = new ArrayList<>();
        for (ChooseResult r : mixed.medias) order.add(r.path.substring(r.path.lastIndexOf('_') + 1));
        assertEquals(java.util.Arrays.asList("green.png", "red.png"), order);
    }

    /** Sends a picture and a video (the app file served as video/mp4) from the mixed screen; the device's decoder gives frame as the video's first frame, or none. */
    private static void sendWithVideo(ChatActivity chat, File video, Bitmap frame) throws Exception {
        pick(chat, picture("red.png", 0xFFFF0000), ProgramHost.asVideo(video));
        ActMediaMixed mixed = (ActMediaMixed) ProgramHost.start(shadowOf(chat).getNextStartedActivityForResult().intent);
        if (frame != null) org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(mixed.medias.get(1).path, 0, frame);
        mixed.wkVBinding.editText.setText("clip");
        ProgramHost.tap(mixed.sendIv);
        ProgramHost.handBack(mixed, chat);
    }

    /** A video with no frame for its cover fails with the fail mark; a still served as a video arrives at bob beside the picture, its video the picked file and its cover the frame. */
    @Test
    public void sendsMixedMediaWithAVideo() throws Exception {
        ChatActivity chat = openChat();
        limit(1);
        File clip = new File(picture("clip.mp4", 0xFF00FF00).getPath());
        sendWithVideo(chat, clip, null);
        // (its row after the history header and the date line)
        waitFor(() -> chat.binding.recyclerView.getChildCount() == 3 && chat.binding.recyclerView.getChildAt(2).findViewById(com.chat.base.R.id.sendFailIv).isShown());

        sendWithVideo(chat, clip, android.graphics.BitmapFactory.decodeFile(clip.getPath()));
        com.alibaba.fastjson.JSONObject video = ProgramHost.deliveredTo(server, bob.uid, 17).getJSONArray("items").getJSONObject(1);
        assertEquals("video", video.getString("media_type"));
        ProgramHost.isTheGreenStill(server, video, clip);
    }

    /** The mixed screen's title bar has a Cancel button: its tap closes the screen, and the chat sends nothing. */
    @Test
    public void cancelClosesTheMixedScreen() throws Exception {
        ChatActivity chat = openChat();
        limit(1);
        pick(chat, picture("red.png", 0xFFFF0000), picture("green.png", 0xFF00FF00));
        ActMediaMixed mixed = (ActMediaMixed) ProgramHost.start(shadowOf(chat).getNextStartedActivityForResult().intent);
        android.widget.Button cancel = mixed.findViewById(com.chat.base.R.id.rightBtn);
        assertEquals("Cancel", cancel.getText().toString());
        assertEquals(true, ProgramHost.showsWhole(cancel));
        ProgramHost.tap(cancel);
        assertEquals(true, mixed.isFinishing());
        ProgramHost.handBack(mixed, chat);
        ShadowLooper.idleMainLooper();
        assertEquals(0, chat.messages.size());
    }

    /** Bob sends Alice a captioned pair of pictures: her chat shows the caption once, and a tap on the second tile opens the previewer at it. */
    @Test
    public void tileOpensThePreviewer() throws Exception {
        alice.name = "Alice";
        bob.name = "Bob";
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        String[] urls = new String[2];
        for (int i = 0; i < 2; i++) {
            ChatRoutes.of(server).files.put("/1/p" + i + ".png", Files.readAllBytes(new File(picture("p" + i + ".png", 0xFFFF0000).getPath()).toPath()));
            urls[i] = ChatRoutes.of(server).fileUrl("/1/p" + i + ".png");
        }
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":17,\"title\":\"trip\",\"items\":[{\"media_type\":\"image\",\"url\":\"" + urls[0]
                + "\"},{\"media_type\":\"image\",\"url\":\"" + urls[1] + "\"}]}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        waitFor(() -> chat.messages.size() == 1);
        // (after the history header and the date line)
        android.view.ViewGroup row = ProgramHost.bubble(chat, 2);
        assertEquals("trip", ((android.widget.TextView) row.findViewById(com.chat.uikit.R.id.tvTitle)).getText().toString());
        assertEquals("", ((android.widget.TextView) row.getChildAt(1)).getText().toString());
        ((androidx.recyclerview.widget.RecyclerView) row.findViewById(com.chat.uikit.R.id.rvMedias)).getChildAt(1).performClick();
        Intent preview = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(urls[1], preview.getDataString());
    }

    /** When a mixed-media message is revoked (from its bubble popup), its row shows the revoked notice. */
    @Test
    public void revokedMixedMessageShowsNotice() throws Exception {
        ChatActivity chat = openChat();
        List<WKMsg> sent = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> { if (msg.status == 1) sent.add(msg); });
        WKMixedMessageContent content = new WKMixedMessageContent();
        content.content.title = "trip";
        content.content.items = new ArrayList<>();
        chat.sendMessage(content);
        waitFor(() -> sent.size() == 1);
        ShadowLooper.idleMainLooper();
        View row = null;
        for (int i = 0; i < chat.binding.recyclerView.getChildCount(); i++) {
            if (chat.binding.recyclerView.getChildAt(i).findViewById(com.chat.uikit.R.id.tvTitle) != null) row = ProgramHost.bubble(chat, i);
        }
        row.performLongClick();
        androidx.recyclerview.widget.RecyclerView menu = (androidx.recyclerview.widget.RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(0).performClick();
        waitFor(() -> { ShadowLooper.idleMainLooper(); return chat.getString(com.chat.uikit.R.string.msg_revoked).equals(ShadowToast.getTextOfLatestToast()); });
    }
}
