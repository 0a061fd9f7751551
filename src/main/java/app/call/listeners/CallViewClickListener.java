/*
 * One click listener serves several call-screen controls, and the type given at construction picks
 * the action. Types 0, 1 and 5 hand straight off to the fragment: overlay check, bottom menu and
 * end call. Type 2 swaps the local and remote views. Types 3 and 4, and any other value, toggle a
 * flag on the shared CallEngineHolder.instance. Each toggle follows the same order: flip the
 * engine flag, push the new value to zegoEngine, then refresh the fragment's button. Because the
 * engine and the UI both read the flipped value, the button state matches what the engine was
 * told.
 */
package app.call.listeners;

import android.view.View;

import androidx.camera.core.c_2;

import app.camera.CallEngine;
import app.camera.CallEngineHolder;

import com.norravo.call.activity.CallFragment;

public final class CallViewClickListener implements View.OnClickListener {
    public final int type;
    public final CallFragment callFragment;


    public CallViewClickListener(CallFragment callFragment, int type) {
        this.type = type;
        this.callFragment = callFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                callFragment.checkOverlayPermission();
                return;
            case 1:
                CallFragment fragment = callFragment;
                fragment.getClass();
                c_2.l("CallFragment 点击 bigContainer");
                fragment.showBottomMenu();
                return;
            case 2:
                c_2.l("CallFragment 点击 smallContainer");
                // Only mediaType 2 swaps views, and for other media types the click is just
                // logged.
                if (callFragment.mediaType == 2) {
                    // XOR with true flips the flag, so false becomes true and true becomes false,
                    // and renderVideoViews lays out the views from the new value.
                    callFragment.localSmall ^= true;
                    c_2.l("CallFragment switchVideoView 切换之后 localSmall=" + callFragment.localSmall);
                    callFragment.renderVideoViews();
                }
                return;
            case 3: {
                CallEngine callEngine = CallEngineHolder.instance;
                // The old value is read and negated, so true turns capture off, and
                // enableAudioCaptureDevice and updateMicUi both see the stored new value.
                boolean microphoneOpen = callEngine.audioEnabled;
                callEngine.audioEnabled = !microphoneOpen;
                c_2.l(!microphoneOpen ? "打开麦克风"
                        : "关闭麦克风  microphoneOpen===" + callEngine.audioEnabled);
                callEngine.zegoEngine.enableAudioCaptureDevice(callEngine.audioEnabled);
                callFragment.updateMicUi();
                return;
            }
            case 4: {
                c_2.l("CallFragment 点击摄像头按钮");
                CallEngine callEngine = CallEngineHolder.instance;
                // The camera flag is flipped in place before enableCamera so the engine and
                // updateCameraUi agree.
                callEngine.videoEnabled ^= true;
                c_2.l((callEngine.videoEnabled ? "打开麦相机" : "关闭相机")
                        + "   cameraOpen===" + callEngine.videoEnabled);
                callEngine.zegoEngine.enableCamera(callEngine.videoEnabled);
                callFragment.updateCameraUi();
                // Only video calls redraw, so the layout reflects the camera change.
                if (callFragment.mediaType == 2) {
                    callFragment.renderVideoViews();
                }
                return;
            }
            case 5:
                callFragment.endCall();
                return;
            // Every type other than 0 through 5 lands here.
            default: {
                CallEngine callEngine = CallEngineHolder.instance;
                // remoteVideoOn is the flag this branch flips and passes to
                // setAudioRouteToSpeaker, so it holds the speaker routing state.
                boolean speakerOpen = callEngine.remoteVideoOn;
                callEngine.remoteVideoOn = !speakerOpen;
                c_2.l(!speakerOpen ? "扬声器已经打开" : "扬声器已关闭");
                callEngine.zegoEngine.setAudioRouteToSpeaker(callEngine.remoteVideoOn);
                callFragment.updateSpeakerUi();
                return;
            }
        }
    }
}
