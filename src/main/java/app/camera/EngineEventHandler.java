/*
 * Receives the engine's room, stream, device and user events and turns them into CallEngine state
 * and CallListener calls. Room state changes are matched against CallEngine.roomId and roomState,
 * so late events for an old room change nothing. Each event that releases the current room runs
 * consumePendingJoin to start any queued join. A user joining marks the call connected and starts
 * publishing the local stream, shaped by the call type and capture flags, while a user leaving is
 * reported to the listeners.
 */
package app.camera;

import android.support.v4.media.session.f_2;
import android.text.TextUtils;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamCensorshipMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import androidx.camera.core.c_2;
import callkit.CallKitManager;
import callkit.CallManager;

public final class EngineEventHandler extends IZegoEventHandler {
    public final CallEngine engine;

    public EngineEventHandler(CallEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onPlayerStateUpdate(String streamId, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
        super.onPlayerStateUpdate(streamId, state, errorCode, extendedData);
        if (state != ZegoPlayerState.PLAYING) {
            ZegoPlayerState noPlay = ZegoPlayerState.NO_PLAY;
        }
    }

    @Override
    public final void onPublisherStateUpdate(String streamId, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
        super.onPublisherStateUpdate(streamId, state, errorCode, extendedData);
        if (state != ZegoPublisherState.PUBLISHING) {
            ZegoPublisherState noPublish = ZegoPublisherState.NO_PUBLISH;
        }
    }

    /**
     * OPEN turns remoteCameraOn on and tells listeners. GENERIC_ERROR, DISABLE and MUTE turn it
     * off and tell them. Any other state changes nothing.
     */
    @Override
    public final void onRemoteCameraStateUpdate(String streamId, ZegoRemoteDeviceState state) {
        super.onRemoteCameraStateUpdate(streamId, state);
        c_2.l("onRemoteCameraStateUpdate，streamID:" + streamId + ", state:" + state);
        ZegoRemoteDeviceState open = ZegoRemoteDeviceState.OPEN;
        CallEngine callEngine = this.engine;
        // The flag is updated before the listeners run, so a listener reading remoteCameraOn sees
        // the new value.
        if (state == open) {
            callEngine.remoteCameraOn = true;
            for (CallListener callListener : (CopyOnWriteArrayList<CallListener>) callEngine.listeners) {
                callListener.onRemoteCameraState(streamId, true);
            }
            return;
        }
        if (state == ZegoRemoteDeviceState.GENERIC_ERROR) {
            callEngine.remoteCameraOn = false;
            for (CallListener callListener : (CopyOnWriteArrayList<CallListener>) callEngine.listeners) {
                callListener.onRemoteCameraState(streamId, false);
            }
            return;
        }
        if (state == ZegoRemoteDeviceState.DISABLE || state == ZegoRemoteDeviceState.MUTE) {
            callEngine.remoteCameraOn = false;
            for (CallListener callListener : (CopyOnWriteArrayList<CallListener>) callEngine.listeners) {
                callListener.onRemoteCameraState(streamId, false);
            }
        }
    }

    @Override
    public final void onRoomStateChanged(String roomId, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
        super.onRoomStateChanged(roomId, reason, errorCode, extendedData);
        c_2.l("CallEngine onRoomStateChanged roomId=" + roomId + "   reason===" + reason + "   i=" + errorCode + "   jsonObject=" + extendedData);
        ZegoRoomStateChangedReason logining = ZegoRoomStateChangedReason.LOGINING;
        CallEngine callEngine = this.engine;
        // LOGINING is an intermediate step and changes nothing.
        if (reason == logining) {
            return;
        }
        // Promotes the matching room to state 2 unless a logout was already requested (state 3),
        // so that pending logout is not overwritten.
        if (reason == ZegoRoomStateChangedReason.LOGINED) {
            if (TextUtils.equals(callEngine.roomId, roomId) && callEngine.roomState != 3) {
                callEngine.roomState = 2;
                return;
            }
            return;
        }
        // The room is cleared and any queued join is started. A login still waiting for its
        // callback (state 1) leaves that to RoomLoginCallback, which also reports the failure.
        if (reason == ZegoRoomStateChangedReason.LOGIN_FAILED) {
            if (TextUtils.equals(callEngine.roomId, roomId) && callEngine.roomState != 1) {
                callEngine.resetRoomState();
                callEngine.consumePendingJoin();
                return;
            }
            return;
        }
        // Reconnection events leave the room state as it is.
        if (reason == ZegoRoomStateChangedReason.RECONNECTING || reason == ZegoRoomStateChangedReason.RECONNECTED || reason == ZegoRoomStateChangedReason.RECONNECT_FAILED) {
            return;
        }
        // A kick from the current room clears it and starts any queued join.
        if (reason == ZegoRoomStateChangedReason.KICK_OUT) {
            if (TextUtils.equals(callEngine.roomId, roomId)) {
                callEngine.resetRoomState();
                callEngine.consumePendingJoin();
                return;
            }
            return;
        }
        // Accepts the current room, or any room while a logout is in flight (state 3), then clears
        // the room and starts any queued join.
        if (reason == ZegoRoomStateChangedReason.LOGOUT) {
            if (TextUtils.equals(callEngine.roomId, roomId) || callEngine.roomState == 3) {
                callEngine.resetRoomState();
                callEngine.consumePendingJoin();
                return;
            }
            return;
        }
        // A failed logout is treated as finished, so the room is cleared and a queued join still
        // starts.
        if (reason == ZegoRoomStateChangedReason.LOGOUT_FAILED && (TextUtils.equals(callEngine.roomId, roomId) || callEngine.roomState == 3)) {
            callEngine.resetRoomState();
            callEngine.consumePendingJoin();
        }
    }

    @Override
    public final void onRoomStateUpdate(String roomId, ZegoRoomState state, int errorCode, JSONObject extendedData) {
        super.onRoomStateUpdate(roomId, state, errorCode, extendedData);
        c_2.l("CallEngine onRoomStateUpdate roomId=" + roomId + "  state=" + state + "  errorCode=" + errorCode + "  extendedData=" + extendedData);
    }

    @Override
    public final void onRoomStreamUpdate(String roomId, ZegoUpdateType updateType, ArrayList streamList, JSONObject extendedData) {
        super.onRoomStreamUpdate(roomId, updateType, streamList, extendedData);
        // Only ADD is handled, and only the first stream in the list is reported; an empty list
        // would throw from get(0).
        if (updateType == ZegoUpdateType.ADD) {
            String streamId = ((ZegoStream) streamList.get(0)).streamID;
            c_2.l("onRoomStreamUpdate playStreamID=" + streamId);
            Iterator it = this.engine.listeners.iterator();
            while (it.hasNext()) {
                ((CallListener) it.next()).onStreamAdded(streamId);
            }
        }
    }

    @Override
    public final void onRoomUserUpdate(String roomId, ZegoUpdateType updateType, ArrayList userList) {
        super.onRoomUserUpdate(roomId, updateType, userList);
        boolean videoCall = false;
        CallEngine callEngine = this.engine;
        // A user joining counts as the call connecting. At kit state 0 the event is ignored;
        // otherwise call state 4 is set, onCallConnected is sent, and publishing starts.
        if (updateType == ZegoUpdateType.ADD) {
            c_2.l("CallEngine onRoomUserUpdate---------callType ==" + callEngine.callType);
            CallKitManager kitManager = CallManager.kitManager;
            if (kitManager.callState == 0) {
                c_2.l("当前没有通话，忽略 onCallConnected");
                return;
            } else {
                kitManager.setCallState(4);
            }
            Iterator it = callEngine.listeners.iterator();
            while (it.hasNext()) {
                ((CallListener) it.next()).onCallConnected();
            }
            // The camera is off for callType 1, and on and front-facing for other types. Audio
            // capture and the speaker route are on in both cases.
            int callType = callEngine.callType;
            c_2.l("CallEngine  publishingStream   开始推流------- 当前通话类型：" + callType);
            if (callType == 1) {
                c_2.l("CallEngine  音频通话 publishingStream ");
                callEngine.zegoEngine.enableCamera(false);
            } else {
                callEngine.zegoEngine.enableCamera(true);
                callEngine.zegoEngine.useFrontCamera(true);
            }
            callEngine.zegoEngine.enableAudioCaptureDevice(true);
            callEngine.zegoEngine.setAudioRouteToSpeaker(true);
            ZegoPublisherConfig zegoPublisherConfig = new ZegoPublisherConfig();
            ZegoStreamCensorshipMode zegoStreamCensorshipMode = ZegoStreamCensorshipMode.NONE;
            // callType 1 publishes AUDIO; otherwise the local flags decide, e.g. video on and
            // audio off gives VIDEO, and both off leaves NONE. joinRoom sets both flags true, so a
            // fresh video call publishes AUDIO_AND_VIDEO.
            if (callType == 1) {
                c_2.l("CallEngine getStreamMode 当前通话是语音通话");
                zegoStreamCensorshipMode = ZegoStreamCensorshipMode.AUDIO;
            } else {
                boolean videoEnabled = callEngine.videoEnabled;
                if (videoEnabled && callEngine.audioEnabled) {
                    c_2.l("CallEngine getStreamMode 当前通话是语音+视频通话");
                    zegoStreamCensorshipMode = ZegoStreamCensorshipMode.AUDIO_AND_VIDEO;
                } else if (videoEnabled) {
                    c_2.l("CallEngine getStreamMode 当前通话是视频通话");
                    zegoStreamCensorshipMode = ZegoStreamCensorshipMode.VIDEO;
                } else if (callEngine.audioEnabled) {
                    c_2.l("CallEngine getStreamMode 当前通话是语音通话");
                    zegoStreamCensorshipMode = ZegoStreamCensorshipMode.AUDIO;
                } else {
                    c_2.l("CallEngine getStreamMode 当前通话是NONE");
                }
            }
            zegoPublisherConfig.streamCensorshipMode = zegoStreamCensorshipMode;
            // The local user's id doubles as the stream id, published on the MAIN channel.
            String streamId = CallManager.kitManager.localUser.userId;
            if (callType == 2) {
                videoCall = true;
            }
            c_2.l(f_2.x("CallEngine startPublishingStream 开始推流，streamId==", streamId, "       是否是视频通话？").append(videoCall).toString());
            // Publishing is started by a peer joining rather than by login success.
            callEngine.zegoEngine.startPublishingStream(streamId, zegoPublisherConfig, ZegoPublishChannel.MAIN);
            Iterator userIterator = userList.iterator();
            while (userIterator.hasNext()) {
                ZegoUser zegoUser = (ZegoUser) userIterator.next();
                String userId = zegoUser.userID;
            }
            return;
        }
        // Each listener gets onUserLeft with the first user's id, and timerBase returns to 0.
        if (updateType == ZegoUpdateType.DELETE) {
            Iterator listenerIterator = callEngine.listeners.iterator();
            while (listenerIterator.hasNext()) {
                CallListener callListener = (CallListener) listenerIterator.next();
                callListener.onUserLeft(((ZegoUser) userList.get(0)).userID);
                callEngine.timerBase = 0L;
            }
            Iterator userIterator = userList.iterator();
            while (userIterator.hasNext()) {
                ZegoUser zegoUser = (ZegoUser) userIterator.next();
                String userId = zegoUser.userID;
            }
        }
    }
}
