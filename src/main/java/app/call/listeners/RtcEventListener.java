/*
 * A single CallListener subclass drives three screens, with type choosing the fragment. Type 0 is
 * CallFragment, 1 is InComingFragment and 2 is OutgoingFragment, and each callback acts only for
 * the types it lists. On the outgoing side, onStreamAdded stores the stream id in statusText and
 * onCallConnected later opens the call page with it. A failed login or a reset logs out and
 * finishes, and onCallEnded shows busy and then closes. The incoming side opens the call page on
 * the first stream and closes on login failure or reset. The call screen plays streams, re-renders
 * video, shows the timer and ends when the remote user leaves.
 */
package app.call.listeners;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.camera.core.c_2;
import androidx.camera.core.impl.utils.e;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.camera.CallEngine;
import app.camera.CallEngineHolder;
import app.camera.CallListener;

import callkit.CallManager;

import com.norravo.call.activity.CallActivity;
import com.norravo.call.activity.CallFragment;
import com.norravo.call.activity.InComingFragment;
import com.norravo.call.activity.OutgoingFragment;

public final class RtcEventListener extends CallListener {
    /**
     * Must match the fragment's class, because the wrong pairing throws ClassCastException on the
     * first event that casts.
     */
    public final int type;
    public final Fragment fragment;

    public RtcEventListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // app.camera.CallListener
    public void onRemoteCameraState(String streamId, boolean isOn) {
        switch (this.type) {
            case 0:
                CallFragment callFragment = (CallFragment) this.fragment;
                c_2.l("CallFragment onRemoteCameraStateUpdate streamId=" + streamId + " open=" + isOn + " localSmall=" + callFragment.localSmall);
                // Only the call screen in mediaType 2 re-renders when a remote camera toggles.
                if (callFragment.mediaType == 2) {
                    callFragment.renderVideoViews();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // app.camera.CallListener
    public void onCallEnded() {

        switch (this.type) {
            case 2:
                OutgoingFragment outgoingFragment = (OutgoingFragment) this.fragment;
                // The busy text is posted at once and logoutAndFinish 3000 ms later on the same
                // handler, so busy shows for about three seconds before the page closes.
                outgoingFragment.handler.post(new OutgoingTimeoutRunnable(this, 0));

                outgoingFragment.handler.postDelayed(new OutgoingTimeoutRunnable(this, 1), 3000L);
                return;
            default:
                return;
        }
    }

    @Override // app.camera.CallListener
    public void onUserLeft(String streamId) {

        switch (this.type) {
            case 0:
                c_2.l("CallFragment onStreamLeave streamId=" + streamId);
                CallFragment callFragment = (CallFragment) this.fragment;
                // When isEndingCall is already true the departure is ignored, so onCallEnd and
                // logoutRoom are not run again from here.
                if (callFragment.isEndingCall) {
                    c_2.l("CallFragment onStreamLeave：当前已经主动结束通话，不重复处理");
                    return;
                }
                CallEngine callEngine = CallEngineHolder.instance;
                // The call kit receives the engine's timerBase before logoutRoom(false), then the
                // host activity is finished if still attached.
                long timerBase = callEngine.timerBase;
                CallManager.callKitManager.onCallEnd(timerBase);
                callEngine.logoutRoom(false);
                Activity realActivity = callFragment.getActivity_2();
                if (realActivity == null) {
                    return;
                }
                realActivity.finish();
                return;
            default:
                return;
        }
    }

    @Override // app.camera.CallListener
    public void onCallConnected() {
        switch (this.type) {
            case 2:
                c_2.l("OutgoingFragment onCallStart-----------");
                OutgoingFragment outgoingFragment = (OutgoingFragment) this.fragment;
                // Cancels the pending timeoutTask so it cannot fire after connecting, keeps the
                // device awake, then opens the call page with the statusText set by onStreamAdded.
                outgoingFragment.handler.removeCallbacks(outgoingFragment.timeoutTask);
                CallManager.callKitManager.acquireWakeLock();
                FragmentActivity requireActivity = outgoingFragment.requireActivity();
                int mediaType = outgoingFragment.mediaType;
                CallActivity.startCallPage(requireActivity, outgoingFragment.statusText, mediaType);
                return;
            default:
                return;
        }
    }

    @Override // app.camera.CallListener
    public final void onStreamAdded(String streamId) {
        switch (this.type) {
            case 0:
                CallFragment callFragment = (CallFragment) this.fragment;
                // The stream id is kept on the fragment before the engine starts local preview and
                // remote playback into the two texture views.
                callFragment.streamId = streamId;
                CallEngineHolder.instance.startPreviewAndPlay(streamId, callFragment.mediaType, callFragment.localTextureView, callFragment.remoteTextureView);
                if (callFragment.mediaType == 2) {
                    callFragment.renderVideoViews();
                    return;
                }
                return;
            case 1:
                c_2.l("IncomingFragment onStreamJoin streamId===" + streamId);
                CallManager.callKitManager.acquireWakeLock();
                InComingFragment incomingFragment = (InComingFragment) this.fragment;
                // The incoming side switches to the call page as soon as a stream appears and
                // passes the stream id directly.
                CallActivity.startCallPage(incomingFragment.requireActivity(), streamId, incomingFragment.mediaType);
                return;
            // Every other type, including 2, casts to OutgoingFragment and only records the stream
            // id for onCallConnected.
            default:
                c_2.l("IncomingFragment onStreamJoin streamId===" + streamId);
                ((OutgoingFragment) this.fragment).statusText = streamId;
                return;
        }
    }

    @Override // app.camera.CallListener
    public void onTimer(long millis) {
        switch (this.type) {
            // Only the call screen shows elapsed time, and millis passes straight to
            // updateCallTime.
            case 0:
                ((CallFragment) this.fragment).updateCallTime(millis);
                return;
            default:
                return;
        }
    }

    @Override // app.camera.CallListener
    public void onLoginResult(int errorCode, String errorMsg) {
        switch (this.type) {
            case 1:
                // A non-zero errorCode means failure: the message is toasted, e.y() runs, and the
                // activity is closed if present. Zero does nothing.
                if (errorCode != 0) {
                    c_2.l(String.format("InComingFragment  登录失败，code=%d, msg=%s", Integer.valueOf(errorCode), errorMsg));
                    Fragment fragment = this.fragment;
                    InComingFragment incomingFragment = (InComingFragment) fragment;
                    Toast.makeText(incomingFragment.getContext(), errorMsg, 0).show();
                    e.y();

                    InComingFragment incomingFragment2 = (InComingFragment) fragment;
                    Activity realActivity = incomingFragment2.getActivity_2();
                    if (realActivity == null) return;
                    realActivity.finish();
                    return;
                }
                return;
            case 2:
                OutgoingFragment outgoingFragment = (OutgoingFragment) this.fragment;
                // Results are ignored once the fragment is detached. On failure the toast uses the
                // application context and is skipped when getContext is null, and logoutAndFinish
                // runs either way.
                if (outgoingFragment.isAdded()) {
                    c_2.l("OutgoingFragment   loginResult");
                    if (errorCode != 0) {
                        Context context = outgoingFragment.getContext();
                        if (context != null) {
                            Toast.makeText(context.getApplicationContext(), errorMsg, 0).show();
                        }
                        OutgoingFragment.logoutAndFinish(outgoingFragment);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // app.camera.CallListener
    public void onCallReset() {
        switch (this.type) {
            // A reset closes the incoming activity, or logs out and finishes the outgoing one, and
            // the call screen ignores it.
            case 1:
                InComingFragment incomingFragment = (InComingFragment) this.fragment;
                Activity realActivity = incomingFragment.getActivity_2();
                if (realActivity != null) {
                    realActivity.finish();
                    return;
                }
                return;
            case 2:
                OutgoingFragment.logoutAndFinish((OutgoingFragment) this.fragment);
                return;
            default:
                return;
        }
    }
}
