// Stand-in for ZEGO Express RTC (not served here): records what the engine is asked and fires its callbacks.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * RTC engine stand-in: keeps room, preview and stream state. The media server is the static room
 * table: a peer joining or leaving a room (peerJoins / peerLeaves, as the other device would) is
 * reported to the engine in that room through its event handler, on the main thread; peers already
 * there (with their streams) are reported right after a login.
 */
public class ZegoExpressEngine {
    /** Peers in each room on the media server: user id to name. */
    public static final Map<String, Map<String, String>> rooms = new LinkedHashMap<>();
    /** Published streams in each room (by user id). */
    public static final Map<String, java.util.Set<String>> streams = new LinkedHashMap<>();
    /** Error code the media server refuses room logins with (as for a bad token); 0 accepts them. */
    public static int loginError;
    private static ZegoExpressEngine current;
    private static final Handler main = new Handler(Looper.getMainLooper());

    public final IZegoEventHandler eventHandler;
    public String publishingStream;
    public ZegoPublisherConfig publisherConfig;

    public ZegoExpressEngine(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Creates the engine that receives the events. */
    public static ZegoExpressEngine createEngine(IZegoEventHandler eventHandler) {
        current = new ZegoExpressEngine(eventHandler);
        return current;
    }

    public static ZegoExpressEngine getEngine() {
        return current;
    }

    /** A peer joins the room. */
    public static void peerJoins(String roomID, String userID, String userName) {
        rooms.computeIfAbsent(roomID, k -> new LinkedHashMap<>()).put(userID, userName);
        ZegoExpressEngine engine = current;
        if (engine != null && roomID.equals(engine.roomId)) engine.reportUser(roomID, userID, userName, ZegoUpdateType.ADD);
    }

    /** A peer in the room publishes its stream (named by its user id). */
    public static void peerPublishes(String roomID, String userID) {
        streams.computeIfAbsent(roomID, k -> new java.util.LinkedHashSet<>()).add(userID);
        ZegoExpressEngine engine = current;
        if (engine != null && roomID.equals(engine.roomId)) engine.reportStream(roomID, userID, ZegoUpdateType.ADD);
    }

    /** A peer leaves the room; its stream goes with it. */
    public static void peerLeaves(String roomID, String userID) {
        Map<String, String> peers = rooms.get(roomID);
        String name = peers == null ? null : peers.remove(userID);
        boolean published = streams.containsKey(roomID) && streams.get(roomID).remove(userID);
        ZegoExpressEngine engine = current;
        if (engine != null && roomID.equals(engine.roomId)) {
            if (published) engine.reportStream(roomID, userID, ZegoUpdateType.DELETE);
            engine.reportUser(roomID, userID, name, ZegoUpdateType.DELETE);
        }
    }

    /** A peer turns its camera on or off. */
    public static void peerCamera(String roomID, String userID, boolean open) {
        ZegoExpressEngine engine = current;
        if (engine != null && roomID.equals(engine.roomId) && engine.eventHandler != null) {
            main.post(() -> engine.eventHandler.onRemoteCameraStateUpdate(userID,
                    open ? ZegoRemoteDeviceState.OPEN : ZegoRemoteDeviceState.DISABLE));
        }
    }

    private void reportUser(String roomID, String userID, String userName, ZegoUpdateType type) {
        if (eventHandler == null) return;
        ArrayList<ZegoUser> users = new ArrayList<>();
        users.add(new ZegoUser(userID, userName));
        main.post(() -> eventHandler.onRoomUserUpdate(roomID, type, users));
    }

    private void reportStream(String roomID, String userID, ZegoUpdateType type) {
        if (eventHandler == null) return;
        ArrayList<ZegoStream> list = new ArrayList<>();
        list.add(new ZegoStream(new ZegoUser(userID, userID), userID));
        main.post(() -> eventHandler.onRoomStreamUpdate(roomID, type, list, new JSONObject()));
    }

    public void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        calls.add("startPublishingStream " + streamID);
        publishing = true;
        publishingStream = streamID;
        publisherConfig = config;
    }
    /** Every call made, in order, e.g. "loginRoom room1". */
    public final List<String> calls = new ArrayList<>();
    public String roomId;
    public ZegoCanvas previewCanvas;
    public final List<String> playingStreams = new ArrayList<>();
    public boolean publishing;
    public boolean audioCapture = true, camera = true, speaker, frontCamera = true;

    /** Logs into the room and reports the result on the main thread (a refusal's room event first). */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        calls.add("loginRoom " + roomID + " " + user.userID);
        roomId = roomID;
        int error = loginError;
        main.post(() -> {
            if (error != 0) {
                if (roomID.equals(roomId)) roomId = null;
                if (eventHandler != null) eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGIN_FAILED, error, new JSONObject());
                if (callback != null) callback.onRoomLoginResult(error, new JSONObject());
                return;
            }
            if (callback != null) callback.onRoomLoginResult(0, new JSONObject());
            if (eventHandler != null) eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject());
            // Peers already in the room (the caller, for an incoming call) are reported as on a real server.
            Map<String, String> peers = rooms.get(roomID);
            if (peers != null && roomID.equals(roomId)) {
                for (Map.Entry<String, String> p : new ArrayList<>(peers.entrySet())) reportUser(roomID, p.getKey(), p.getValue(), ZegoUpdateType.ADD);
                for (String s : new ArrayList<>(streams.getOrDefault(roomID, new java.util.LinkedHashSet<>()))) reportStream(roomID, s, ZegoUpdateType.ADD);
            }
        });
    }

    public void logoutRoom(String roomID) {
        calls.add("logoutRoom " + roomID);
        if (roomID == null || roomID.equals(roomId)) roomId = null;
        playingStreams.clear();
        if (eventHandler != null) main.post(() -> eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject()));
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
