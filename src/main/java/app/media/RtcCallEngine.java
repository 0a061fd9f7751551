package app.media;

import app.camera.CallEngineHolder;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

/** Holds the call engine state: the last call state with its reason, and the wake lock. */
public class RtcCallEngine {
    public boolean initialized;
    /** The object this engine works for; callers cast it back to an engine. */
    public Object target = this;
    /** The engine doing the work; itself unless replaced. */
    public RtcCallEngine engine = this;
    public Context application;
    public PowerManager.WakeLock wakeLock;
    public int state;
    public String reason;
    public int lastDuration;

    /**
     * Binds the engine to the application (for the wake lock), hands the RTC token and the
     * logged-in user to the call engine and the call manager, and marks it ready.
     */
    public synchronized void init(android.app.Application app) {
        application = app;
        com.chat.base.entity.RTCModule module = com.chat.base.config.AppConfig.getRtcModule();
        if (module != null) {
            CallEngineHolder.instance.token = module.token;
        }
        com.chat.base.entity.UserInfoEntity me = com.chat.base.config.AppConfig.getUserInfo();
        String uid = com.chat.base.config.AppConfig.getLoginUid();
        callkit.CallManager.session.setSelf(new user.CallUserInfo(uid, me.name, com.chat.base.config.AppConfig.getAvatarUrl(uid)));
        callkit.CallManager.session.engineHolder = this;
        initialized = true;
    }

    /** Records a new call state and its reason. */
    public synchronized void updateState(int state, String reason) {
        this.state = state;
        this.reason = reason;
        Log.d("RTCLogger", "updateState " + state + " " + reason);
    }

    /**
     * Ends the current call with a reason and frees the wake lock. When nobody answered a call
     * this side placed, the server is told (as a cancel) so that the callee stops ringing.
     */
    public synchronized void endCall(int state, String reason) {
        updateState(state, reason);
        callkit.CallManager call = callkit.CallManager.session;
        if ("CALL_NO_ANSWER".equals(reason) && call.roomId != null && call.invitedUserInfo != null
                && !android.text.TextUtils.equals(call.invitedUserInfo.userId, com.chat.base.config.AppConfig.getLoginUid())) {
            onCallCancel(call.roomId);
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /** Asks the server to cancel the room it rings; the server tells the callee. */
    public void onCallCancel(String roomId) {
        com.chat.base.common.ChannelInfoFetcher.instance.cancelCall(roomId, new app.viewer.CompatHelper(17));
    }

    /**
     * Reports a finished call with its duration in seconds: the call record message (the room,
     * reason, voice or video and the duration) goes to the other user's chat, then the call ends.
     */
    public synchronized void reportCallEnd(int duration, String reason) {
        lastDuration = duration;
        callkit.CallManager call = callkit.CallManager.session;
        if (call.remoteUser != null) {
            com.chat.base.msg.model.WKRTCContent record = new com.chat.base.msg.model.WKRTCContent();
            record.callId = call.roomId;
            record.event = reason;
            record.callType = call.callType == 2 ? "video" : "audio";
            record.duration = duration;
            com.lorvevan.wukongim.WKIM.getInstance().getMsgManager().send(record,
                    new com.lorvevan.wukongim.entity.WKChannel(call.remoteUser.userId,
                            com.lorvevan.wukongim.entity.WKChannelType.PERSONAL));
        }
        endCall(0, reason);
    }
}
