package com.norravo.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.norravo.call.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.camera.CallEngineHolder;
import app.welroro.IncomingWelroRoWindow;
import callkit.CallManager;
import com.lorvevan.tsdd.demo.ProgramHost;
import im.zego.zegoexpress.ZegoExpressEngine;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    private CallTestSupport host;

    @Before
    public void setUp() throws Exception {
        host = new CallTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /** An invite shows the float banner; opening it, accepting and joining connects; the caller leaving ends the call. */
    @Test
    public void incomingVoiceCallIsAccepted() throws Exception {
        String roomId = host.peerCalls(1);
        assertEquals(2, CallManager.session.callState);
        IncomingWelroRoWindow banner = CallManager.session.getIncomingWindow();
        assertTrue(banner.isShowing());
        assertEquals("Bob", ((TextView) banner.findViewById(R.id.callerNameTv)).getText().toString());

        banner.findViewById(R.id.incomingLayout).performClick();
        Intent incoming = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("page_incoming", incoming.getStringExtra("page"));
        ActivityController<CallActivity> call = CallTestSupport.startCall(incoming);
        CallActivity activity = call.get();
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.nameTv)).getText().toString());
        assertTrue(CallTestSupport.red(activity.findViewById(R.id.rejectIv)));
        assertFalse(CallTestSupport.red(activity.findViewById(R.id.acceptIv)));
        CallTestSupport.grantAsked(activity);

        // The caller is already in the room with its stream.
        ZegoExpressEngine.peerJoins(roomId, host.peer.uid, "Bob");
        ZegoExpressEngine.peerPublishes(roomId, host.peer.uid);
        activity.findViewById(R.id.acceptIv).performClick();
        CallTestSupport.grantAsked(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(4, CallManager.session.callState);
        CallTestSupport.followSelf(call);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(host.peer.uid), CallEngineHolder.instance.zegoEngine.playingStreams);

        ZegoExpressEngine.peerLeaves(roomId, host.peer.uid);
        ShadowLooper.idleMainLooper();
        assertEquals(0, CallManager.session.callState);
        assertTrue(activity.isFinishing());
    }

    /** Accepting on the banner joins the room and opens the call screen on the caller's stream. */
    @Test
    public void acceptOnBannerOpensTheCall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        String roomId = host.peerCalls(1);
        ZegoExpressEngine.peerJoins(roomId, host.peer.uid, "Bob");
        ZegoExpressEngine.peerPublishes(roomId, host.peer.uid);
        IncomingWelroRoWindow banner = CallManager.session.getIncomingWindow();
        banner.findViewById(R.id.acceptIv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, CallManager.session.callState);
        assertFalse(banner.isShowing());
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("page_call", page.getStringExtra("page"));
        assertEquals(host.peer.uid, page.getStringExtra("stream_id"));
    }

    /** Accepting on the banner and refusing the microphone ends the ringing and refuses the call at the server. */
    @Test
    public void refusedMicrophoneAfterAcceptRefusesTheCall() throws Exception {
        String roomId = host.peerCalls(1);
        IncomingWelroRoWindow banner = CallManager.session.getIncomingWindow();
        banner.findViewById(R.id.acceptIv).performClick();
        ShadowLooper.idleMainLooper();
        // The banner asks through a headless fragment of the screen under it; the user refuses in the system prompt.
        android.app.Activity screen = (android.app.Activity) banner.pageContext;
        Intent prompt = shadowOf(screen).getNextStartedActivityForResult().intent;
        while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(prompt.getAction())) prompt = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(prompt, android.app.Activity.RESULT_OK, new Intent(prompt).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1}));
        ShadowLooper.idleMainLooper();
        assertEquals(0, CallManager.session.callState);
        assertFalse(banner.isShowing());
        ProgramHost.waitFor(() -> CallTestSupport.status(roomId) == 4);
    }

    /** The caller cancelling, or nobody answering for 60 s, stops the ringing banner. */
    @Test
    public void cancelAndNoAnswerStopRinging() throws Exception {
        String roomId = host.peerCalls(1);
        IncomingWelroRoWindow banner = CallManager.session.getIncomingWindow();
        host.peerPost("common/videocall/cancel/" + roomId);
        ProgramHost.waitFor(() -> CallManager.session.callState == 0);
        assertFalse(banner.isShowing());

        host.peerCalls(2);
        banner = CallManager.session.getIncomingWindow();
        ShadowLooper.idleMainLooper(59, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, CallManager.session.callState);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, CallManager.session.callState);
        assertFalse(banner.isShowing());
    }

    /** A second invite while one is ringing is answered busy through the server; the first keeps ringing. */
    @Test
    public void secondInviteGetsBusy() throws Exception {
        String first = host.peerCalls(1);
        String second = host.peerCalls(1);
        assertEquals(2, CallTestSupport.status(second));
        assertEquals(2, CallManager.session.callState);
        assertEquals(first, CallManager.session.roomId);
        assertEquals(0, CallTestSupport.status(first));
    }

    /**
     * The banner on the 320 px screen: the name over the tip, both buttons whole with their words, a
     * red decline and a green accept; tapping the word Decline ends the ringing and tells the caller
     * through the server.
     */
    @Test
    @Config(qualifiers = "w320dp-mdpi")
    public void rejectOnBannerRefusesTheCall() throws Exception {
        String roomId = host.peerCalls(2);
        IncomingWelroRoWindow banner = CallManager.session.getIncomingWindow();
        ShadowLooper.idleMainLooper();
        assertTrue(banner.findViewById(R.id.callTipTv).getTop() >= banner.findViewById(R.id.callerNameTv).getBottom());
        TextView decline = wordOn(banner, R.id.rejectIv, "Decline", true);
        wordOn(banner, R.id.acceptIv, "Accept", false);
        ProgramHost.tap(decline);
        assertEquals(0, CallManager.session.callState);
        assertFalse(banner.isShowing());
        ProgramHost.waitFor(() -> CallTestSupport.status(roomId) == 4);
    }

    /** The word on a banner button, which shows whole on the screen in red (or else green). */
    private static TextView wordOn(IncomingWelroRoWindow banner, int button, String word, boolean red) {
        android.widget.ImageView circle = (android.widget.ImageView) banner.findViewById(button);
        int[] at = new int[2];
        circle.getLocationOnScreen(at);
        assertTrue(circle.isShown() && circle.getWidth() > 0 && at[0] >= 0 && at[0] + circle.getWidth() <= circle.getResources().getDisplayMetrics().widthPixels);
        int color = ((android.graphics.drawable.GradientDrawable) circle.getDrawable()).getColor().getDefaultColor();
        assertEquals(red, android.graphics.Color.red(color) > android.graphics.Color.green(color));
        TextView text = (TextView) ((android.view.ViewGroup) circle.getParent()).getChildAt(1);
        assertEquals(word, text.getText().toString());
        return text;
    }
}
