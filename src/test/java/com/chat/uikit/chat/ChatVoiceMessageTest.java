/*
 * Records voice clips in a one-to-one chat and checks what is sent, then logs the other account in
 * within the same process to receive and play them. setUp fixes every clip's played length at one
 * second. A second test removes the group's other member through the server API before recording,
 * and checks where the send-fail mark lands in the clip's row. Recording uses real touch events
 * and real sleeps because the press is timed by the wall clock, while playback is moved on by
 * idling the main looper for set times.
 */
package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.WKDBHelper;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKVoiceContent;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatVoiceMessageTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        // Granted up front, so a press on the voice button does not wait on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The device's player: every clip lasts one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    private static ChatActivity open(String uid) throws Exception {
        // Opens a one-to-one chat: channel type 1, passed as a byte, with the other account's uid
        // as the channel id.
        return (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", uid).putExtra("channelType", (byte) 1));
    }

    /** Holds the voice button for ms (the app times it by the wall clock); the test writes what the microphone would have recorded. */
    static void record(ChatActivity chat, long ms, String sound) throws Exception {
        long t = SystemClock.uptimeMillis();
        chat.binding.voiceBtn.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The file is written between press and release, while recording is in progress, so the
        // sent clip carries these bytes.
        Files.write(new File((String) chat.recording.b).toPath(), sound.getBytes());
        Thread.sleep(ms);
        // The UP event's time is t + ms, matching the real time that passed during the sleep.
        chat.binding.voiceBtn.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Two held recordings are sent as voice messages and a too-short one is dropped; the receiver sees the play button at rest, plays the first and the next unheard one follows by itself. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void recordsSendsAndPlaysVoiceMessages() throws Exception {
        ProgramHost.storedLogin(server, alice);
        ChatActivity chat = open(bob.uid);
        waitFor(() -> WKConnection.getInstance().isConnected());
        List<WKMsg> sent = Collections.synchronizedList(new ArrayList<>());
        // Only refreshes with status 1 are collected, and the test counts those as sent.
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> { if (msg.status == 1) sent.add(msg); });
        record(chat, 1500, "first clip");
        waitFor(() -> sent.size() == 1);
        record(chat, 300, "cough");
        ShadowLooper.idleMainLooper();
        assertEquals(chat.getString(com.chat.uikit.R.string.voice_too_short), ShadowToast.getTextOfLatestToast());
        // A too-short press is dropped entirely: its recording file is deleted, not just left
        // unsent.
        assertFalse(new File((String) chat.recording.b).exists());
        record(chat, 2500, "second clip");
        waitFor(() -> sent.size() == 2);
        // Lengths are whole seconds with the fraction dropped: the 1500 ms press is expected as 1
        // and the 2500 ms press as 2.
        assertEquals(1, ((WKVoiceContent) sent.get(0).baseContentMsgModel).timeTrad);
        assertEquals(2, ((WKVoiceContent) sent.get(1).baseContentMsgModel).timeTrad);
        assertEquals(2, chat.messages.size());

        chat.finish();
        // Ends alice's session before bob logs in within the same process: the screen is finished,
        // the connection dropped and every database closed.
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        List<WKMsg> received = Collections.synchronizedList(new ArrayList<>());
        // Registered before bob's login, so both clips are caught as they arrive.
        WKIM.getInstance().getMsgManager().addOnNewMsgListener("test", received::addAll);
        ProgramHost.storedLogin(server, bob);
        waitFor(() -> received.size() == 2);
        ChatActivity heard = open(alice.uid);
        waitFor(() -> { ShadowLooper.idleMainLooper(); return heard.messages.size() == 2; });
        // The history header and the date line, then the two clips.
        assertEquals(4, heard.binding.recyclerView.getChildCount());
        android.view.View play = ((ViewGroup) heard.binding.recyclerView.getChildAt(2)).findViewById(com.chat.uikit.R.id.playBtn);
        // At rest the play button draws its ring.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(play.getWidth(), play.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw render real pixels; a bitmap equal to a blank one of the
        // same size would mean nothing was drawn.
        play.draw(new android.graphics.Canvas(drawn));
        assertFalse(drawn.sameAs(android.graphics.Bitmap.createBitmap(play.getWidth(), play.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        ProgramHost.tap(play);
        // A non-null mediaPlayer is taken as the tap having started playback.
        waitFor(() -> { ShadowLooper.idleMainLooper(); return heard.voicePlayer.mediaPlayer != null; });
        assertEquals(received.get(0).clientMsgNO, heard.voicePlayer.playingKey);
        // The receiver's local copy of the first clip holds exactly the bytes alice wrote during
        // her press.
        assertEquals("first clip", new String(Files.readAllBytes(new File(((WKVoiceContent) heard.messages.get(0).baseContentMsgModel).localPath).toPath())));
        // 1100 ms is just past the one-second length every clip has under setUp's media info, so
        // the first clip completes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The first clip ended: the second, still unheard, was started from its row's play button.
        waitFor(() -> { ShadowLooper.idleMainLooper(); return received.get(1).clientMsgNO.equals(heard.voicePlayer.playingKey); });
        // voiceStatus 1 on the first clip's stored message marks it as heard once it has played.
        assertEquals(1, WKIM.getInstance().getMsgManager().getWithClientMsgNO(received.get(0).clientMsgNO).voiceStatus);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Past the second clip's end nothing unheard is left, so no key is playing.
        assertNull(heard.voicePlayer.playingKey);
    }

    /**
     * In a group where Alice has removed Bob, the only other member, from another device, her voice
     * clip is refused: its row shows the send-fail mark whole on the screen, beside the clip.
     */
    @Test
    public void refusedClipShowsMark() throws Exception {
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", bob);
        ChatActivity chat = ProgramHost.groupChat(server, ProgramHost.loginFromStart("10001", "alice", "pw"), "g1", bob.uid);
        // The removal goes straight to the server with alice's credentials, so the open chat sends
        // the clip without having seen bob leave.
        com.alibaba.fastjson.JSONObject removal = new com.alibaba.fastjson.JSONObject();
        removal.put("members", List.of(bob.uid));
        // The call's JSON answer carries its HTTP status under "http"; 200 means the removal was
        // accepted.
        assertEquals(200, com.chat.velmetix.WalletHost.api(server, alice, "DELETE", "groups/g1/members", removal).getIntValue("http"));
        record(chat, 1200, "clip");
        // Waiting also for no pending layout means the mark's position is final before its bounds
        // are read.
        waitFor(() -> clipRow(chat) != null && clipRow(chat).findViewById(com.chat.base.R.id.sendFailIv).isShown() && !clipRow(chat).isLayoutRequested());
        android.view.View mark = clipRow(chat).findViewById(com.chat.base.R.id.sendFailIv);
        // Its place: on the clip's line, after its waveform (the clip's last piece).
        android.view.View wave = clipRow(chat).getChildAt(clipRow(chat).indexOfChild(mark) - 1);
        android.graphics.Rect at = new android.graphics.Rect(), row = new android.graphics.Rect();
        assertTrue(mark.getGlobalVisibleRect(at) && clipRow(chat).getGlobalVisibleRect(row));
        int[] waveAt = new int[2];
        wave.getLocationInWindow(waveAt);
        // A visible rect of the mark's full size, and not empty, means no part of the mark is cut
        // off.
        assertTrue(at.toShortString(), at.width() == mark.getWidth() && at.height() == mark.getHeight() && at.width() > 0 && at.height() > 0);
        // The mark must lie inside the row, start at or after the waveform's right edge and end
        // within the window's width.
        assertTrue(at.toShortString() + " " + row.toShortString(), row.contains(at) && at.left >= waveAt[0] + wave.getWidth() && at.right <= chat.getWindow().getDecorView().getWidth());
    }

    /** The chat's row that shows a voice clip, or null. */
    private static ViewGroup clipRow(ChatActivity chat) {
        // Rows are scanned in child order and the first whose bubble holds a play button is
        // returned; null when none does, which the wait above checks before using it.
        for (int i = 0; i < chat.binding.recyclerView.getChildCount(); i++) {
            ViewGroup row = ProgramHost.bubble(chat, i);
            if (row.findViewById(com.chat.uikit.R.id.playBtn) != null) return row;
        }
        return null;
    }
}
