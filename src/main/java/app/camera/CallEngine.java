/*
 * Keeps one call's room session on the audio/video engine. joinRoom logs into a room, logoutRoom
 * leaves it, and startPreviewAndPlay and startCallUi attach local and remote video. Progress lives
 * in roomId and roomState, which EngineEventHandler and RoomLoginCallback advance from engine
 * callbacks. A join asked for while another room is held waits in pendingRoomId and
 * pendingCallType until those callbacks run consumePendingJoin. Results go to the CallListener
 * objects in listeners and to the call kit's resetIfNotIdle codes.
 */
package app.camera;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.f_2;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.ViewGroup;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.camera.core.c_2;
import app.menu.ChannelUtils;
import app.welroro.WelroRoWindow;
import callkit.CallKitManager;
import callkit.CallManager;
import com.chat.base.common.AppEventBus;
import user.CallUserInfo;
import app.media.TaskRunnable;

public final class CallEngine {
    public ZegoExpressEngine zegoEngine;
    /**
     * A CopyOnWriteArrayList, so callbacks iterate a snapshot while listeners are added or
     * removed.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public String roomId = "";
    /**
     * 0 means no room, 1 login sent and awaiting its callback, 2 logged in, and 3 logout sent.
     */
    public int roomState = 0;
    /**
     * At most one queued join, run by consumePendingJoin once the current room is released; empty
     * means nothing is queued.
     */
    public String pendingRoomId = "";
    public int pendingCallType = 1;
    public String token;
    public long timerBase = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable timerRunnable = new TaskRunnable(this, 28);
    public int callType = 1;
    /**
     * joinRoom and logoutRoom both set all five flags back to true, and EngineEventHandler reads
     * the local two when choosing what to publish.
     */
    public boolean audioEnabled = true;
    public boolean videoEnabled = true;
    public boolean remoteCameraOn = true;
    public boolean remoteAudioOn = true;
    public boolean remoteVideoOn = true;
    public TextureView previewView;
    public TextureView localView;

    public final void resetRoomState() {
        this.roomId = "";
        this.roomState = 0;
    }

    /**
     * The queue is cleared before joinRoom runs, so a join that must wait again can requeue itself
     * without being wiped. Returns true whenever a join was queued, even if joinRoom then refuses
     * it.
     */
    public final boolean consumePendingJoin() {
        if (TextUtils.isEmpty(this.pendingRoomId)) {
            return false;
        }
        String pendingRoom = this.pendingRoomId;
        int pendingType = this.pendingCallType;
        this.pendingRoomId = "";
        this.pendingCallType = 1;
        c_2.l("CallEngine consumePendingJoin roomId=" + pendingRoom + " type=" + pendingType);
        joinRoom(pendingType, pendingRoom);
        return true;
    }

    public final void joinRoom(int type, String targetRoomId) {
        this.audioEnabled = true;
        this.videoEnabled = true;
        this.remoteCameraOn = true;
        this.remoteAudioOn = true;
        this.remoteVideoOn = true;
        c_2.l("CallEngine  joinRoom   type===" + type);
        this.callType = type;
        String loginToken = this.token;
        c_2.l("登录的参数，roomId:" + targetRoomId + ", token:" + (TextUtils.isEmpty(loginToken) ? "" : "***"));
        CallKitManager callKitManager = CallManager.kitManager;
        // Each refusal resets the call kit with its own code: 2 empty room, 3 no token, 4 no local
        // user, 1 no engine.
        if (TextUtils.isEmpty(targetRoomId)) {
            callKitManager.resetIfNotIdle(2);
            return;
        }
        if (TextUtils.isEmpty(loginToken)) {
            callKitManager.resetIfNotIdle(3);
            return;
        }
        CallUserInfo callUserInfo = callKitManager.localUser;
        if (callUserInfo == null) {
            callKitManager.resetIfNotIdle(4);
            return;
        }
        if (this.zegoEngine == null) {
            callKitManager.resetIfNotIdle(1);
            return;
        }
        // Already holding a room: a repeat of an in-flight login to the same room is dropped, and
        // a repeat of a finished one reports success without logging in again.
        if (!TextUtils.isEmpty(this.roomId)) {
            if (TextUtils.equals(this.roomId, targetRoomId) && this.roomState == 1) {
                c_2.l("CallEngine loginRoom 目标房间正在登录中，忽略重复登录 roomId=" + targetRoomId);
                return;
            }
            if (TextUtils.equals(this.roomId, targetRoomId) && this.roomState == 2) {
                c_2.l("CallEngine loginRoom 当前已在目标房间，直接返回成功 roomId=" + targetRoomId);
                callKitManager.resetIfNotIdle(0);
                Iterator it = this.listeners.iterator();
                while (it.hasNext()) {
                    ((CallListener) it.next()).onLoginResult(0, "登录成功");
                }
                return;
            }
            // Any other case queues the target; callType was just set from type, so the requested
            // type is queued. E.g. in room A at state 2, joinRoom(2, "B") queues B and
            // logoutRoom(true) sends the logout; the LOGOUT callback later reruns joinRoom(2, "B")
            // with roomId empty.
            int currentType = this.callType;
            this.pendingRoomId = targetRoomId;
            this.pendingCallType = currentType;
            // A logout is already in flight and its callback will start the queued join, so no
            // second logout is sent.
            if (this.roomState == 3) {
                c_2.l("CallEngine loginRoom 等待旧房间登出完成后再登录 newRoomId=" + targetRoomId);
                return;
            }
            c_2.l("CallEngine loginRoom 登录新房间前先退出旧房间 oldRoomId=" + this.roomId + " newRoomId=" + targetRoomId + " roomState=" + this.roomState);
            logoutRoom(true);
            return;
        }
        // Setting roomId and state 1 before loginRoom makes a repeat call for the same room take
        // the in-flight branch, and lets RoomLoginCallback detect a stale result.
        this.roomId = targetRoomId;
        this.roomState = 1;
        ZegoUser zegoUser = new ZegoUser(callUserInfo.userId, callUserInfo.userName);
        ZegoRoomConfig zegoRoomConfig = new ZegoRoomConfig();
        zegoRoomConfig.token = loginToken;
        zegoRoomConfig.isUserStatusNotify = true;
        this.zegoEngine.loginRoom(targetRoomId, zegoUser, zegoRoomConfig, new RoomLoginCallback(this, targetRoomId));
    }

    /**
     * A refused camera or microphone ends the call that waited for it and refuses it at the
     * server, as the banner's Decline does.
     */
    public final void onPermissionResult(boolean granted) {
        if (!granted) {
            CallKitManager callKitManager = CallManager.kitManager;
            String refusedRoomId = callKitManager.getCurrentRoomId();
            callKitManager.resetCallState();
            if (callKitManager.engineHolder != null) {
                AppEventBus.instance.send(refusedRoomId, new ChannelUtils(17));
            }
        }
    }

    /**
     * joinRoom passes true so its queued room survives; false drops any queued join. With no
     * engine the room is only cleared locally.
     */
    public final void logoutRoom(boolean keepPending) {
        if (!keepPending) {
            this.pendingRoomId = "";
            this.pendingCallType = 1;
        }
        if (this.zegoEngine == null) {
            resetRoomState();
            return;
        }
        String currentRoomId = this.roomId;
        c_2.l(f_2.x("退出房间：currentRoomId==", currentRoomId, " roomState=").append(this.roomState).toString());
        c_2.l("停止推流");
        ZegoExpressEngine zegoExpressEngine = this.zegoEngine;
        if (zegoExpressEngine != null) {
            zegoExpressEngine.stopPreview();
            this.zegoEngine.stopPublishingStream();
        }
        // No room or state 0 clears locally; state 3 means a logout is already sent, so nothing is
        // resent. Otherwise the state becomes 3 and the engine logout runs, and EngineEventHandler
        // clears the room on LOGOUT or LOGOUT_FAILED.
        if (TextUtils.isEmpty(currentRoomId) || this.roomState == 0 || this.roomState == 3) {
            if (TextUtils.isEmpty(currentRoomId) || this.roomState == 0) {
                resetRoomState();
            }
        } else {
            this.roomState = 3;
            this.zegoEngine.logoutRoom(currentRoomId);
        }
        this.timerBase = 0L;
        this.handler.removeCallbacks(this.timerRunnable);
        this.audioEnabled = true;
        this.videoEnabled = true;
        this.remoteCameraOn = true;
        this.remoteAudioOn = true;
        this.remoteVideoOn = true;
    }

    /**
     * Detaches previewView from its current parent first, since an Android View can have only one
     * parent. The preview is handed to the window only when type is 2.
     */
    public final void startCallUi(Application application, int type, String callId) {
        ViewGroup viewGroup;
        TextureView textureView = this.previewView;
        if (textureView != null && (viewGroup = (ViewGroup) textureView.getParent()) != null) {
            viewGroup.removeView(this.previewView);
        }
        new WelroRoWindow(application, type, callId, type != 2 ? null : this.previewView).show();
    }

    /**
     * Starts the timer only while timerBase is 0, then previews the local camera into local for
     * mode 2. Mode 1 plays the remote stream with no view; any other mode renders it into remote,
     * filled to the view's aspect.
     */
    public final void startPreviewAndPlay(String streamId, int callTypeMode, TextureView local, TextureView remote) {
        StringBuilder destination = new StringBuilder();
        destination.append("CallEngine    startPreviewAndPlayingStream 是否是音频通话=======");
        destination.append(callTypeMode == 1);
        destination.append("   streamId=");
        destination.append(streamId);
        c_2.l(destination.toString());
        if (this.timerBase == 0) {
            c_2.l("Call Engine startTimer");
            this.timerBase = 0;
            this.handler.removeCallbacks(this.timerRunnable);
            this.handler.post(this.timerRunnable);
        }
        if (callTypeMode == 2) {
            ZegoCanvas zegoCanvas = new ZegoCanvas(local);
            zegoCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
            this.zegoEngine.startPreview(zegoCanvas);
        }
        c_2.l("CallEngine    开始拉流 是否是音频通话=======" + (callTypeMode == 1) + "   streamId=" + streamId);
        if (callTypeMode == 1) {
            this.zegoEngine.startPlayingStream(streamId);
            return;
        }
        ZegoCanvas remoteCanvas = new ZegoCanvas(remote);
        remoteCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
        this.zegoEngine.startPlayingStream(streamId, remoteCanvas);
    }
}
