// Stand-in for ZEGO Express RTC (not served here): records what the engine is asked and fires its callbacks.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/** RTC engine stand-in: keeps room, preview and stream state; no media server is reached. */
public class ZegoExpressEngine {
    /** Every call made, in order, e.g. "loginRoom room1". */
    public final List<String> calls = new ArrayList<>();
    public String roomId;
    public ZegoCanvas previewCanvas;
    public final List<String> playingStreams = new ArrayList<>();
    public boolean publishing;
    public boolean audioCapture = true, camera = true, speaker, frontCamera = true;

    /** Logs into the room and reports success on the main thread. */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        calls.add("loginRoom " + roomID + " " + user.userID);
        roomId = roomID;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onRoomLoginResult(0, new JSONObject()));
    }

    public void logoutRoom(String roomID) {
        calls.add("logoutRoom " + roomID);
        if (roomID == null || roomID.equals(roomId)) roomId = null;
        playingStreams.clear();
    }

    public void startPreview(ZegoCanvas canvas) {
        calls.add("startPreview");
        previewCanvas = canvas;
    }

    public void stopPreview() {
        calls.add("stopPreview");
        previewCanvas = null;
    }

    public void stopPublishingStream() {
        calls.add("stopPublishingStream");
        publishing = false;
    }

    public void startPlayingStream(String streamID) {
        startPlayingStream(streamID, null);
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        calls.add("startPlayingStream " + streamID);
        playingStreams.add(streamID);
    }

    public void enableAudioCaptureDevice(boolean enable) {
        calls.add("enableAudioCaptureDevice " + enable);
        audioCapture = enable;
    }

    public void enableCamera(boolean enable) {
        calls.add("enableCamera " + enable);
        camera = enable;
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        calls.add("setAudioRouteToSpeaker " + defaultToSpeaker);
        speaker = defaultToSpeaker;
    }

    public void useFrontCamera(boolean enable) {
        calls.add("useFrontCamera " + enable);
        frontCamera = enable;
    }
}
