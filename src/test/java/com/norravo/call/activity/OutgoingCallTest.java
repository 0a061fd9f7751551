/*
 * Robolectric tests that place outgoing calls from the chat with the peer, open CallActivity with
 * the intent the chat starts, and drive the call to its end. The peer is simulated in two ways:
 * through static hooks on ZegoExpressEngine (joining, publishing, login errors) and through server
 * posts made as the peer. After each step a test idles the main looper, often with virtual time so
 * that delayed tasks fire, and reads the shared CallManager.session and CallEngineHolder.instance.
 * The helpers place, ring and connected each reach a later stage of the call, so every test starts
 * from the stage it needs.
 */
package com.norravo.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norravo.call.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.camera.CallEngineHolder;
import callkit.CallManager;
import com.lorvevan.tsdd.demo.ProgramHost;
import im.zego.zegoexpress.ZegoExpressEngine;

@RunWith(RobolectricTestRunner.class)
public class OutgoingCallTest {
    /**
     * Built fresh before each test and stopped after it; it supplies the two users (me, peer),
     * opens the chat and posts to the server as the peer.
     */
    private CallTestSupport host;

    @Before
    public void setUp() throws Exception {
        host = new CallTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /** From the chat with Bob, the voice call button rings him; he joins, the call runs and is hung up with a call record. */
    @Test
    public void voiceCallFromChatConnectsAndHangsUp() throws Exception {
        Intent outgoing = place(1);
        assertEquals("page_outgoing", outgoing.getStringExtra("page"));
        String roomId = outgoing.getStringExtra("room_id");
        // Looks up the room that the server stored under the id carried by the intent, so the test
        // can check who called whom.
        JSONObject room = standin.CallRoutes.rooms.get(roomId);
        assertEquals(host.me.uid, room.getString("from_uid"));
        assertEquals(host.peer.uid, room.getString("to_uid"));
        // place(1) asks for a voice call, which the server stores as call_type 0.
        assertEquals(0, room.getIntValue("call_type"));

        ActivityController<CallActivity> call = CallTestSupport.startCall(outgoing);
        CallActivity activity = call.get();
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.nameTv)).getText().toString());
        // The call screen's permission prompt is answered first; loginRoom is only expected to
        // appear after this and an idle.
        CallTestSupport.grantAsked(activity);
        ShadowLooper.idleMainLooper();
        ZegoExpressEngine zego = CallEngineHolder.instance.zegoEngine;
        assertTrue(zego.calls.contains("loginRoom " + roomId + " " + host.me.uid));

        // The simulated peer enters the room; after an idle the session state reads 4, the same
        // value the float-window tests expect while a call still runs.
        ZegoExpressEngine.peerJoins(roomId, host.peer.uid, "Bob");
        ShadowLooper.idleMainLooper();
        assertEquals(4, CallManager.session.callState);
        CallTestSupport.followSelf(call);
        ZegoExpressEngine.peerPublishes(roomId, host.peer.uid);
        // Three seconds of virtual time let the call timer tick, so timerBase reaches at least 2,
        // and the recorded duration checked below does too.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of(host.peer.uid), zego.playingStreams);
        assertTrue(CallEngineHolder.instance.timerBase >= 2);

        assertTrue(CallTestSupport.red(activity.findViewById(R.id.img_hangup)));
        activity.findViewById(R.id.img_hangup).performClick();
        ShadowLooper.idleMainLooper();
        // Hanging up sets the state back to 0, logs out of the room and closes the screen.
        assertEquals(0, CallManager.session.callState);
        assertTrue(zego.calls.contains("logoutRoom " + roomId));
        assertTrue(activity.isFinishing());
        // The caller's side records the call in the chat with the callee.
        com.lorvevan.wukongim.entity.WKMsg record = last(com.lorvevan.wukongim.WKIM.getInstance().getMsgManager().getAll());
        // The newest message in the message store is taken to be the call record; it must sit in
        // the channel of the peer.
        assertEquals(host.peer.uid, record.channelID);
        com.chat.base.msg.model.WKRTCContent content = (com.chat.base.msg.model.WKRTCContent) record.baseContentMsgModel;
        assertEquals("CALL_ENDED", content.event);
        assertEquals("audio", content.callType);
        assertEquals(roomId, content.callId);
        assertTrue(content.duration >= 2);
    }

    /** A connected video call goes to the float window when the screen is left, and back on a tap. */
    @Test
    public void videoCallMinimisesToFloatWindowAndBack() throws Exception {
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        // The permission is granted to the application before the call is placed; leaving the
        // screen then opens the float window.
        shadowOf(application).grantPermissions(factory.MenuItemFactory.getInstance().getPermissionName());
        ActivityController<CallActivity> call = connected(2);
        // Pausing and stopping the connected activity stands for the user leaving the screen.
        call.pause().stop();
        // The window is found through the engine's listeners, not from the activity.
        app.welroro.WelroRoWindow window = floatWindow();
        assertTrue(window.isShowing());
        assertTrue(call.get().isFinishing());
        assertEquals(4, CallManager.session.callState);
        // The remote video view has been moved into the window's render container; identity is
        // compared, not equality.
        assertTrue(CallEngineHolder.instance.previewView.getParent() == window.renderContainer);

        // A tap on the video area cancels the window and starts the call screen again as page_call
        // with media_type 2, the video type.
        window.findViewById(R.id.area_video).performClick();
        assertTrue(window.cancelled);
        Intent back = shadowOf(application).getNextStartedActivity();
        assertEquals("page_call", back.getStringExtra("page"));
        assertEquals(2, back.getIntExtra("media_type", 0));
    }

    /** With the overlay allowed, the call screen's minimise button floats the call. */
    @Test
    public void minimiseButtonFloatsTheCall() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(factory.MenuItemFactory.getInstance().getPermissionName());
        // Overlays are allowed here as well, so the minimise button can float the call directly.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        ActivityController<CallActivity> call = connected(2);
        call.get().findViewById(R.id.minimizeIv).performClick();
        assertTrue(floatWindow().isShowing());
        assertTrue(call.get().isFinishing());
        assertEquals(4, CallManager.session.callState);
    }

    /**
     * Scans the listeners registered on the engine for a CallStateListener and returns the window
     * that owns it; it returns null when none is registered.
     */
    private static app.welroro.WelroRoWindow floatWindow() {
        for (Object l : CallEngineHolder.instance.listeners) {
            if (l instanceof app.welroro.CallStateListener) return ((app.welroro.CallStateListener) l).owner;
        }
        return null;
    }

    /** Cancelling while it rings tells the callee through the server; nobody answering for 60 s does so too. */
    @Test
    public void cancelAndNoAnswerEndTheCall() throws Exception {
        CallActivity activity = ring();
        String roomId = CallManager.session.roomId;
        assertTrue(CallTestSupport.red(((android.view.ViewGroup) activity.findViewById(R.id.cancelLayout)).getChildAt(0)));
        activity.findViewById(R.id.cancelLayout).performClick();
        assertEquals(0, CallManager.session.callState);
        assertTrue(activity.isFinishing());
        // The server updates the room on its own, so waitFor polls until the room status reads 3.
        ProgramHost.waitFor(() -> CallTestSupport.status(roomId) == 3);

        activity = ring();
        String unanswered = CallManager.session.roomId;
        // After 59 s of virtual time the call is still ringing (state 3); one more second reaches
        // the 60 s limit and ends it.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(3, CallManager.session.callState);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, CallManager.session.callState);
        assertTrue(activity.isFinishing());
        ProgramHost.waitFor(() -> CallTestSupport.status(unanswered) == 3);
    }

    /** The callee refusing ends the ringing call. */
    @Test
    public void refusedCallEnds() throws Exception {
        CallActivity activity = ring();
        // The refusal arrives from the server, so the test polls for the state instead of idling
        // the looper.
        host.peerPost("common/videocall/refuse/" + CallManager.session.roomId);
        ProgramHost.waitFor(() -> CallManager.session.callState == 0);
        assertTrue(activity.isFinishing());
    }

    /** The callee's device answers busy: the caller shows it and closes the call screen after 3 s. */
    @Test
    public void busyCalleeEndsTheCall() throws Exception {
        CallActivity activity = ring();
        String roomId = CallManager.session.roomId;
        // The busy answer is posted as the peer for this room.
        host.peerPost("common/videocall/busy/" + roomId);
        ProgramHost.waitFor(() -> CallManager.session.callState == 0);
        assertEquals(activity.getString(R.string.call_kit_busy), ((TextView) activity.findViewById(R.id.stateTv)).getText().toString());
        // Busy ends the session at once but keeps the screen open so that the busy text can be
        // read.
        assertFalse(activity.isFinishing());
        // Idling 3 s of virtual time fires the delayed close.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    /** The media server refusing the room login ends the ringing call and says why. */
    @Test
    public void refusedRoomLoginEndsTheCall() throws Exception {
        // Set before ring() so that the room login made while ringing fails with this code; the
        // toast is expected to quote it.
        ZegoExpressEngine.loginError = 1002033;
        CallActivity activity = ring();
        // ring() returns normally even though the failed login has already ended the call.
        assertEquals(0, CallManager.session.callState);
        assertTrue(activity.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("1002033"));
    }

    /** In a video call: microphone, camera, speaker and front camera are switched, and the views swapped. */
    @Test
    public void videoCallControls() throws Exception {
        CallActivity activity = connected(2).get();
        ZegoExpressEngine zego = CallEngineHolder.instance.zegoEngine;
        // Each control is checked on both the engine flag and, for mic and camera, the label text.
        activity.findViewById(R.id.img_mute).performClick();
        assertFalse(zego.audioCapture);
        assertEquals(activity.getString(R.string.call_kit_microphone_off), ((TextView) activity.findViewById(R.id.tv_mic)).getText().toString());
        activity.findViewById(R.id.img_camera).performClick();
        assertFalse(zego.camera);
        assertEquals(activity.getString(R.string.call_kit_camera_off), ((TextView) activity.findViewById(R.id.tv_camera)).getText().toString());
        // The speaker starts on in a video call; the audio-device button turns it off.
        assertTrue(zego.speaker);
        activity.findViewById(R.id.img_audio_device).performClick();
        assertFalse(zego.speaker);
        activity.findViewById(R.id.img_camera_switch).performClick();
        assertFalse(zego.frontCamera);

        // The remote view starts in the big container; tapping the small container swaps the two
        // views.
        android.view.View remote = CallEngineHolder.instance.previewView;
        assertTrue(remote.getParent() == activity.findViewById(R.id.bigVideoContainer));
        activity.findViewById(R.id.smallVideoContainer).performClick();
        assertTrue(remote.getParent() == activity.findViewById(R.id.smallVideoContainer));
    }

    /** Taps the voice (1) or video (2) call button of the chat with the peer; returns the call screen's intent. */
    private Intent place(int type) throws Exception {
        com.chat.uikit.chat.ChatActivity chat = host.openChat();
        // The first tap asks for the microphone (and the camera for video); granted, the call goes on.
        (type == 1 ? chat.binding.titleLayout.callIv : chat.binding.titleLayout.videoCallIv).performClick();
        // Only the first tap asks for permissions; while the request is open the state stays 0.
        // Granting it lets the call go on.
        if (shadowOf(chat).getLastRequestedPermission() != null) {
            assertEquals(0, CallManager.session.callState);
            ProgramHost.answerPermissions(chat, true);
        }
        // State 1 marks the call as placed; the chat has then started the call screen, whose
        // intent is returned.
        ProgramHost.waitFor(() -> CallManager.session.callState == 1);
        return shadowOf(chat).getNextStartedActivity();
    }

    /** Calls the peer (1 voice, 2 video); the peer joins and publishes, and the call screen shows. */
    private ActivityController<CallActivity> connected(int type) throws Exception {
        // The room id is read from the intent so that the simulated peer joins and publishes in
        // the same room.
        Intent outgoing = place(type);
        String roomId = outgoing.getStringExtra("room_id");
        ActivityController<CallActivity> call = CallTestSupport.startCall(outgoing);
        CallTestSupport.grantAsked(call.get());
        ShadowLooper.idleMainLooper();
        ZegoExpressEngine.peerJoins(roomId, host.peer.uid, "Bob");
        ShadowLooper.idleMainLooper();
        CallTestSupport.followSelf(call);
        ZegoExpressEngine.peerPublishes(roomId, host.peer.uid);
        ShadowLooper.idleMainLooper();
        return call;
    }

    /** Calls the peer and lets the outgoing screen join the room; nobody answers yet. */
    private CallActivity ring() throws Exception {
        // The activity is returned after one idle, with the room joined and the call ringing;
        // nobody has answered yet.
        CallActivity activity = CallTestSupport.startCall(place(1)).get();
        CallTestSupport.grantAsked(activity);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns the final element; an empty list makes get(-1) throw.
     */
    static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
