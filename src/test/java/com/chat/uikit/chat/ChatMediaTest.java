package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.msg.model.WKFileContent;
import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import com.lorvevan.wukongim.msgmodel.WKVoiceContent;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import app.download2.DownloadManager;
import app.exoplayer.decrypt.DecryptableHttpDataSourceTest;
import standin.AccountRoutes;
import standin.ChatRoutes;
import standin.StandInServer;

/** File and picture messages in a chat opened from the Chats tab right after login. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;
    private ChatActivity chat;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        AccountRoutes.befriend(alice, bob, "");
        JSONObject limit = new JSONObject();
        limit.put("uploadDocument", 1);
        limit.put("uploadPictureOrVideo", 1);
        limit.put("uploadPictureOrVideoMax", 20);
        alice.data.put("limit", limit);
        DownloadManager.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** Alice logs in and opens the chat that bob's message (payload) starts. */
    private ChatActivity chatWithBob(String payload) throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        server.im.sendMessage(alice.uid, bob.uid, payload);
        return ProgramHost.openChat(tabs);
    }

    private static void tap(android.view.View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    private List<WKMsg> sent() {
        List<WKMsg> sent = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> { if (msg.status == 1) sent.add(msg); });
        return sent;
    }

    /** Right after login (the limits come with the main screen) a file picked in the system picker and a 40×30 picture are sent; the album is opened once it is allowed (a refusal offers the settings). */
    @Test
    public void sendsASystemPickedFileAndAPictureWithItsSize() throws Exception {
        chat = chatWithBob("{\"type\":1,\"content\":\"hi\"}");
        List<WKMsg> sent = sent();
        tap(chat.toolbarButton("wk_chat_toolbar_file"));
        Intent chooseIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
        ChooseFileActivity choose = (ChooseFileActivity) ProgramHost.start(chooseIntent);
        // Both ways to a file read as such; the system's chooser opens from its row, tapped by its word.
        android.view.View screen = choose.getWindow().getDecorView();
        android.widget.TextView system = com.chat.velmetix.WalletHost.findText(screen, "Browse files on this device");
        assertTrue(com.chat.velmetix.WalletHost.findText(screen, "Files from chats") != null && ProgramHost.showsWhole(system));
        ProgramHost.tap(system);
        Intent picker = shadowOf(choose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File plan = new File(RuntimeEnvironment.getApplication().getFilesDir(), "plan.pdf");
        Files.write(plan.toPath(), "the plan".getBytes());
        shadowOf(choose).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(plan)));
        shadowOf(chat).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        waitFor(() -> sent.size() == 1);
        WKFileContent file = (WKFileContent) sent.get(0).baseContentMsgModel;
        assertEquals("plan.pdf", file.fileName);
        assertEquals("pdf", file.extension);
        assertArrayEquals("the plan".getBytes(), ProgramHost.served(server, file.url));

        File photo = ProgramHost.png("photo.png", 40, 30, 0);
        tap(chat.toolbarButton("wk_chat_toolbar_album"));
        ProgramHost.answerPermissions(chat, false);
        assertEquals(chat.getString(com.chat.base.R.string.authorization_request), shadowOf(ProgramHost.dialog()).getTitle().toString());
        ProgramHost.dialog().dismiss();
        tap(chat.toolbarButton("wk_chat_toolbar_album"));
        ProgramHost.answerPermissions(chat, true);
        Intent album = shadowOf(chat).getNextStartedActivityForResult().intent;
        while (!Intent.ACTION_GET_CONTENT.equals(album.getAction())) album = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> sent.size() == 2);
        WKImageContent picture = (WKImageContent) sent.get(1).baseContentMsgModel;
        assertEquals(40, picture.width);
        assertEquals(30, picture.height);
    }

    /** A video (a still served as video/mp4) picked in the album goes out alone: bob gets a video message whose video is the picked file and whose cover is its frame. */
    @Test
    @org.robolectric.annotation.Config(shadows = ProgramHost.StillVideos.class)
    public void sendsAVideoPickedInTheAlbum() throws Exception {
        chat = chatWithBob("{\"type\":1,\"content\":\"hi\"}");
        File clip = ProgramHost.png("clip.mp4", 4, 4, android.graphics.Color.GREEN);
        pickInAlbum(chat, ProgramHost.asVideo(clip));
        ProgramHost.isTheGreenStill(server, ProgramHost.deliveredTo(server, bob.uid, 5), clip);
    }

    /** Taps the album button, allows it when asked, and picks picked in the system's picker (several at once as its clip). */
    static void pickInAlbum(ChatActivity chat, Uri... picked) {
        tap(chat.toolbarButton("wk_chat_toolbar_album"));
        if (shadowOf(chat).getLastRequestedPermission() != null) ProgramHost.answerPermissions(chat, true);
        Intent album = shadowOf(chat).getNextStartedActivityForResult().intent;
        while (!Intent.ACTION_GET_CONTENT.equals(album.getAction())) album = shadowOf(chat).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent().setData(picked[0]);
        if (picked.length > 1) {
            android.content.ClipData clip = android.content.ClipData.newRawUri("media", picked[0]);
            for (int i = 1; i < picked.length; i++) clip.addItem(new android.content.ClipData.Item(picked[i]));
            chosen = new Intent();
            chosen.setClipData(clip);
        }
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK, chosen);
    }

    /** A GIF and then a picture picked together in the album both reach bob: the GIF as a GIF, the picture after it. */
    @Test
    public void pictureAfterAGifPickedWithItIsSentToo() throws Exception {
        chat = chatWithBob("{\"type\":1,\"content\":\"hi\"}");
        File gif = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wave.gif");
        Files.write(gif.toPath(), java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw=="));
        pickInAlbum(chat, Uri.fromFile(gif), Uri.fromFile(ProgramHost.png("photo.png", 40, 30, 0xFFFF8800)));
        assertEquals("gif", ProgramHost.deliveredTo(server, bob.uid, 3).getString("format"));
        ProgramHost.deliveredTo(server, bob.uid, 2);
    }

    /**
     * While alice's login is refused (revoked at the server), a picture and then a video (a still
     * served as video/mp4) picked in the album fail; allowed again, each sent again from the Chats
     * row's send-fail mark reaches bob: the picked files' bytes, the video's cover its frame.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = ProgramHost.StillVideos.class)
    public void failedPictureAndVideoGoOutAgainFromTheChatsRow() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"hi\"}");
        File photo = ProgramHost.png("photo.png", 40, 30, 0);
        failThenResend(tabs, Uri.fromFile(photo));
        JSONObject picture = ProgramHost.deliveredTo(server, bob.uid, 2);
        // The picture's file path stays on alice's device.
        assertEquals(null, picture.get("local_path"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), ProgramHost.served(server, picture.getString("url")));

        File clip = ProgramHost.png("clip.mp4", 4, 4, android.graphics.Color.GREEN);
        failThenResend(tabs, ProgramHost.asVideo(clip));
        ProgramHost.isTheGreenStill(server, ProgramHost.deliveredTo(server, bob.uid, 5), clip);
    }

    /** In the chat opened from the Chats tab, picked goes out while the server refuses alice; back on the tab, once it allows her again, its row's mark sends it again. */
    private void failThenResend(TabActivity tabs, Uri picked) throws Exception {
        chat = ProgramHost.openChat(tabs);
        server.tokens.remove(alice.token);
        pickInAlbum(chat, picked);
        chat.finish();
        ProgramHost.backTo(tabs);
        android.view.ViewGroup list = ((com.chat.uikit.fragment.ChatFragment) tabs.shownPage).listView;
        waitFor(() -> ((TextView) list.getChildAt(0)).getCompoundDrawables()[2] != null);
        server.tokens.put(alice.token, alice);
        ProgramHost.tapEnd((TextView) list.getChildAt(0));
        ProgramHost.agree(ProgramHost.dialog());
    }

    /**
     * Alice's own picture, once its upload has removed the file that went up, still shows on her row,
     * in the chat opened again and in the pinned list when bob pins it: from its address.
     */
    @Test
    public void ownPictureShowsOnceItsFileIsUploaded() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"hi\"}");
        chat = ProgramHost.openChat(tabs);
        int orange = 0xFFFF8800;
        pickInAlbum(chat, Uri.fromFile(ProgramHost.png("photo.png", 38, 64, orange)));
        ProgramHost.deliveredTo(server, bob.uid, 2);
        android.view.ViewGroup rows = chat.binding.recyclerView;
        waitFor(() -> {
            WKMsg own = chat.messages.get(chat.messages.size() - 1);
            return !new File(((WKImageContent) own.baseContentMsgModel).localPath).exists()
                    && draws(rows.getChildAt(rows.getChildCount() - 1).findViewById(com.chat.uikit.R.id.imageView), orange);
        });
        chat.finish();
        ProgramHost.backTo(tabs);
        ChatActivity again = ProgramHost.openChat(tabs);
        waitFor(() -> draws(again.binding.recyclerView.findViewById(com.chat.uikit.R.id.imageView), orange));
        ChatRoutes.pin(server, alice, bob, server.im.messageId(bob.uid, alice.uid, 2));
        waitFor(() -> again.binding.chatHelperLayout.topPinnedLayout.getVisibility() == android.view.View.VISIBLE);
        ProgramHost.tap(again.binding.chatHelperLayout.topPinnedLayout);
        PinnedListActivity list = (PinnedListActivity) ProgramHost.start(shadowOf(again).getNextStartedActivity());
        waitFor(() -> draws(list.rows.findViewById(com.chat.uikit.R.id.imageView), orange));
    }

    /**
     * Bob's line sits at the start of alice's chat in the received bubble; her own line, the picture
     * and the video she picks in the album sit at its end in the send bubble (drawn: the two bubbles
     * differ, and each line and the video's label read on their bubble at 4.5 : 1 or more).
     */
    @Test
    @org.robolectric.annotation.Config(shadows = ProgramHost.StillVideos.class)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void ownMessagesSitAtTheEndInTheSendBubble() throws Exception {
        chat = chatWithBob("{\"type\":1,\"content\":\"lines look fine from here\"}");
        chat.binding.inputBinding.messageEditText.setText("checking the mooring lines");
        ProgramHost.tap(chat.binding.inputBinding.sendButton);
        pickInAlbum(chat, Uri.fromFile(ProgramHost.png("photo.png", 40, 30, 0xFFFF8800)));
        ProgramHost.deliveredTo(server, bob.uid, 2);
        pickInAlbum(chat, ProgramHost.asVideo(ProgramHost.png("clip.mp4", 4, 4, 0xFF00FF00)));
        ProgramHost.deliveredTo(server, bob.uid, 5);
        // The history header and the date line, then bob's line, hers, her picture and her video.
        waitFor(() -> chat.binding.recyclerView.getChildCount() == 6 && !chat.binding.recyclerView.isLayoutRequested());
        android.view.View screen = chat.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(drawn));
        int width = chat.binding.recyclerView.getWidth(), space = 8;
        int[] colours = new int[4];
        for (int i = 0; i < 4; i++) {
            android.widget.LinearLayout bubble = ProgramHost.bubble(chat, 2 + i);
            int[] at = new int[2];
            bubble.getLocationInWindow(at);
            boolean own = i > 0;
            assertTrue(i + " at " + at[0], own ? at[0] > space && at[0] + bubble.getWidth() == width - space : at[0] == space && at[0] + bubble.getWidth() < width - space);
            colours[i] = drawn.getPixel(at[0] + 3, at[1] + bubble.getHeight() / 2);
            if (i != 2) assertTrue(ProgramHost.contrast(((TextView) bubble.getChildAt(i < 2 ? 1 : 2)).getCurrentTextColor(), colours[i]) >= 4.5);
        }
        assertTrue(ProgramHost.contrast(colours[0], colours[1]) >= 3 && colours[1] == colours[2] && colours[2] == colours[3]);
    }

    /** Bob's video shows as its row; a tap previews it from the server's address. */
    @Test
    public void receivedVideoPreviews() throws Exception {
        String url = ChatRoutes.of(server).fileUrl("/1/chat/clip.mp4");
        chat = chatWithBob("{\"type\":5,\"url\":\"" + url + "\",\"second\":12}");
        waitFor(() -> chat.binding.recyclerView.getChildCount() == 3);
        TextView row = (TextView) ProgramHost.bubble(chat, 2).getChildAt(2);
        tap(row);
        Intent preview = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(url, preview.getDataString());
    }

    /** Alice's own video, not gone out while the server refuses her, opens on a tap in a viewer from its file on her device. */
    @Test
    @org.robolectric.annotation.Config(shadows = ProgramHost.StillVideos.class)
    public void ownVideoPreviewsFromItsFile() throws Exception {
        chat = chatWithBob("{\"type\":1,\"content\":\"hi\"}");
        server.tokens.remove(alice.token);
        File clip = ProgramHost.png("clip.mp4", 4, 4, android.graphics.Color.GREEN);
        pickInAlbum(chat, ProgramHost.asVideo(clip));
        waitFor(() -> chat.binding.recyclerView.getChildCount() == 4);
        tap(ProgramHost.bubble(chat, 3).getChildAt(2));
        Intent preview;
        do preview = shadowOf(chat).getNextStartedActivity(); while (preview != null && !Intent.ACTION_VIEW.equals(preview.getAction()));
        assertTrue("no viewer opened", preview != null);
        assertEquals("file", preview.getData().getScheme());
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(new File(preview.getData().getPath()).toPath()));
    }

    /** Bob's file shows as its row; a tap opens it, the download runs, is paused, resumed and the file opens. */
    @Test
    public void receivedFileOpensPausesAndDownloads() throws Exception {
        ChatRoutes files = ChatRoutes.of(server);
        byte[] report = new byte[200_000];
        new java.util.Random(2).nextBytes(report);
        files.files.put("/1/chat/report.pdf", report);
        files.pauseMs = 50;
        chat = chatWithBob("{\"type\":8,\"name\":\"report.pdf\",\"extension\":\"pdf\",\"size\":" + report.length
                + ",\"url\":\"" + files.fileUrl("/1/chat/report.pdf") + "\"}");
        TextView row = (TextView) ProgramHost.bubble(chat, -1).getChildAt(2);
        assertTrue(row.getText().toString().contains("report.pdf"));
        tap(row);
        FileDetailActivity detail = (FileDetailActivity) ProgramHost.followStarted(chat);
        assertEquals("pdf", detail.wkVBinding.messageText.getText().toString());
        String pause = detail.getString(com.chat.uikit.R.string.pause_download_file);
        String download = detail.getString(com.chat.uikit.R.string.download_file);
        String open = detail.getString(com.chat.uikit.R.string.open_file);
        TextView button = detail.wkVBinding.titleText;
        tap(button);
        waitFor(() -> pause.equals(button.getText().toString()));
        tap(button);
        // The download stops at its next 8 KB; progress posted before that still arrives.
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        waitFor(() -> download.equals(button.getText().toString()));
        File saved = new File(DownloadManager.getInstance().getDownloadDir(bob.uid), "d_report.pdf");
        assertTrue(saved.length() < report.length);
        files.pauseMs = 0;
        tap(button);
        waitFor(() -> open.equals(button.getText().toString()));
        assertArrayEquals(report, Files.readAllBytes(saved.toPath()));
    }

    /** Bob's encrypted voice clip plays as its plain bytes from its row's play button. */
    @Test
    public void playsAnEncryptedVoiceClipAsItsPlainBytes() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        byte[] clip = new byte[3000];
        new java.util.Random(3).nextBytes(clip);
        ChatRoutes files = ChatRoutes.of(server);
        files.files.put("/1/chat/clip.amr", DecryptableHttpDataSourceTest.encrypt(clip, 5));
        chat = chatWithBob("{\"type\":4,\"timeTrad\":1,\"url\":\"" + files.fileUrl("/1/chat/clip.amr") + "\"}");
        waitFor(() -> chat.binding.recyclerView.findViewById(com.chat.uikit.R.id.playBtn) != null);
        chat.binding.recyclerView.findViewById(com.chat.uikit.R.id.playBtn).performClick();
        waitFor(() -> chat.voicePlayer.mediaPlayer != null);
        WKVoiceContent voice = (WKVoiceContent) chat.messages.get(chat.messages.size() - 1).baseContentMsgModel;
        assertArrayEquals(clip, Files.readAllBytes(new File(voice.localPath).toPath()));
    }

    /** With the camera allowed, the chat camera's picture (the device writes it where it is asked) is sent with its size. */
    @Test
    public void takesAndSendsAPictureWithTheChatCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        chat = chatWithBob("{\"type\":1,\"content\":\"hi\"}");
        List<WKMsg> sent = sent();
        tap(chat.toolbarButton("wk_chat_toolbar_camera"));
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The camera app writes the picture to the app file the uri shares.
        try (FileOutputStream out = new FileOutputStream(new File(chat.getFilesDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> sent.size() == 1);
        WKImageContent picture = (WKImageContent) sent.get(0).baseContentMsgModel;
        assertEquals(64, picture.width);
        assertEquals(48, picture.height);
    }

    /** Whether picture shows a one-colour picture of color (drawn, not blank). */
    private static boolean draws(android.widget.ImageView picture, int color) {
        return picture != null && picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(12, 8) == color;
    }

    /**
     * Bob's panel sticker (the store's relative address) shows as its picture; its menu adds it to alice's favourites,
     * the emoji panel then lists both and sends the tapped one, whose picture shows on alice's row and at bob's address.
     */
    @Test
    public void receivesFavouritesAndSendsAStickerFromThePanel() throws Exception {
        standin.StickerRoutes stickers = standin.StickerRoutes.of(server);
        standin.StickerRoutes.favourites(alice).add(stickers.add(1, "/stickers/1.gif", 1, 1));
        stickers.add(2, "/stickers/2.png", 2, 2);
        Bitmap red = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        stickers.pictures.put("/stickers/2.png", png.toByteArray());
        chat = chatWithBob("{\"type\":12,\"emojiId\":\"2\",\"url\":\"/stickers/2.png\",\"format\":\"png\"}");
        waitFor(() -> chat.binding.recyclerView.findViewById(com.chat.uikit.R.id.imageView) != null);
        android.widget.ImageView picture = chat.binding.recyclerView.findViewById(com.chat.uikit.R.id.imageView);
        android.view.View row = (android.view.View) picture.getParent();
        waitFor(() -> draws(picture, android.graphics.Color.RED));
        assertEquals(24, ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        assertTrue(ProgramHost.showsWhole(picture));
        row.performLongClick();
        androidx.recyclerview.widget.RecyclerView menu = (androidx.recyclerview.widget.RecyclerView)
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        waitFor(() -> chat.getString(com.chat.uikit.R.string.common_oper_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(2, standin.StickerRoutes.favourites(alice).size());

        List<WKMsg> sent = sent();
        tap(chat.toolbarButton("wk_chat_toolbar_emoji"));
        android.view.ViewGroup panel = (android.view.ViewGroup) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> panel.getChildCount() == 2);
        panel.getChildAt(1).performClick();
        waitFor(() -> sent.size() == 1);
        com.chat.uikit.chat.msgmodel.WKStickerContent sticker = (com.chat.uikit.chat.msgmodel.WKStickerContent) sent.get(0).baseContentMsgModel;
        assertEquals("2", sticker.emojiId);
        assertEquals("/stickers/2.png", sticker.url);
        // Alice's own row draws it.
        waitFor(() -> {
            android.view.View last = chat.binding.recyclerView.getChildAt(chat.binding.recyclerView.getChildCount() - 1);
            return last != row && draws(last.findViewById(com.chat.uikit.R.id.imageView), android.graphics.Color.RED);
        });
        // Bob's device gets the same relative address, which it resolves on the API server to the picture.
        String[] url = new String[1];
        waitFor(() -> (url[0] = server.im.delivered.values().stream().filter(r -> bob.uid.equals(r.getString("to_uid")) && r.getString("payload").contains("\"type\":12"))
                .map(r -> JSONObject.parseObject(r.getString("payload")).getString("url")).findFirst().orElse(null)) != null);
        try (java.io.InputStream in = new java.net.URL(server.apiUrl() + url[0]).openStream()) {
            assertEquals(android.graphics.Color.RED, android.graphics.BitmapFactory.decodeStream(in).getPixel(12, 8));
        }
    }
}
