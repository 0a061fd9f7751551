package callkit;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.chat.base.common.CommonModel;
import com.chat.base.entity.RTCRoomInfo;
import com.norravo.call.activity.CallActivity;

import app.camera.CallEngineHolder;
import app.net.json.ResponseListener;
import user.CallUserInfo;

/**
 * The call kit manager as the signalling code sees it: one object (session = callKitManager) that
 * adds the room being rung, the invited user, the ring timeout and the busy-ended room to the
 * call kit's state. roomId and callType are handed to the kit whenever the state changes.
 */
public class CallManager extends CallKitManager implements CallSession {
    public static final CallManager session = new CallManager();
    public static final CallKitManager callKitManager = session;
    public static final CallKitManager kitManager = session;
    public static final CallKitManager instance = session;

    /** The engine a busy reply goes through; set once the call kit is initialised. */
    public Object callEngine;
    public String roomId;
    public int callType = 1;
    public CallUserInfo invitedUserInfo;
    /** The logged-in user as a call participant (the invited one of an incoming call). */
    public CallUserInfo selfUserInfo;
    public CallUserInfo remoteUser;
    public app.dispatch3.DispatchRunnable timeoutTask;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** A room ended (e.g. busy) before the outgoing screen could show it. */
    public app.callstate.CallRoom endedCall;
    /** Where the float window reopens the call page; the window's own context when null. */
    public ContextWrapper activityContext;

    /** Creates the RTC engine with its event handler; runs once at process start (CallInitializer). */
    public static void init(android.app.Application app) {
        app.camera.CallEngine engine = CallEngineHolder.instance;
        if (engine.zegoEngine == null) {
            engine.zegoEngine = im.zego.zegoexpress.ZegoExpressEngine.createEngine(new app.camera.EngineEventHandler(engine));
        }
        session.callEngine = engine;
    }

    @Override
    public int getCallState() {
        return callState;
    }

    @Override
    public EngineRef getEngineHolder() {
        return engineHolder == null ? null : new EngineRef(engineHolder);
    }

    public void setState(int state) {
        setCurrentRoomId(roomId);
        setCallType(callType);
        setCallState(state);
    }

    /** Same as setState; used when the call moves on (e.g. 3 connecting). */
    public void updateState(int state) {
        setState(state);
    }

    /** Clears the whole call: state, room and timeout. */
    public void resetCall() {
        if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
        timeoutTask = null;
        roomId = null;
        resetCallState();
    }

    public void showIncomingView(Activity activity) {
        checkShowIncomingWindow(activity);
    }

    public void endCall(long durationSeconds) {
        onCallEnd(durationSeconds);
    }

    /** Sets the logged-in user as the local call participant. */
    public void setSelf(CallUserInfo self) {
        localUser = self;
        selfUserInfo = self;
    }

    /**
     * Places a call to callee (type 1 voice, 2 video): the server opens the room and rings the
     * callee, then the outgoing screen shows. Refused while another call is going on.
     */
    public void startCall(Activity activity, CallUserInfo callee, int type, ResponseListener onError) {
        if (callState != 0 || localUser == null) {
            if (onError != null) onError.onError2(0, "busy");
            return;
        }
        new CommonModel().getRtcRoomInfo(callee.userId, type, new app.work.RtcRoomCallback() {
            @Override
            public void onSuccess(Object o) {
                RTCRoomInfo room = (RTCRoomInfo) o;
                roomId = room.room_id;
                callType = type;
                // For an outgoing call the peer is the caller itself and the other side is remote.
                peerUser = localUser;
                remoteUser = callee;
                invitedUserInfo = callee;
                setState(1);
                Intent intent = CallActivity.createIntent(activity, "page_outgoing", type == 1 ? 1 : 2);
                intent.putExtra("room_id", room.room_id);
                activity.startActivity(intent);
            }

            @Override
            public void onError2(int code, String msg) {
                if (onError != null) onError.onError2(code, msg);
            }
        });
    }
}
