/*
 * Handles the result of one loginRoom call, keeping the room id that call targeted so a result
 * arriving after CallEngine has moved on can be recognised. A stale result, or a success arriving
 * after a logout was requested, logs that room out again. A current success sets state 2 and
 * reports code 0. A failure clears the room and either starts the queued join or reports code 1
 * with the engine's error code.
 */
package app.camera;

import android.support.v4.media.session.f_2;
import android.text.TextUtils;

import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import androidx.camera.core.c_2;
import callkit.CallManager;

public final class RoomLoginCallback implements IZegoRoomLoginCallback {
    public final CallEngine engine;
    public final String roomId;

    public RoomLoginCallback(CallEngine engine, String roomId) {
        this.engine = engine;
        this.roomId = roomId;
    }

    @Override
    public final void onRoomLoginResult(int errorCode, JSONObject extendedData) {
        CallEngine engine = this.engine;
        c_2.l(String.format("登录结果：error:%d, extendedData:%s", Integer.valueOf(errorCode), extendedData == null ? "" : extendedData.toString()));
        String currentRoomId = engine.roomId;
        String roomId = this.roomId;
        // The ids differ after a reset or a switch, e.g. roomId is "" after a failed join, so the
        // room this login targeted is released.
        if (!TextUtils.equals(currentRoomId, roomId)) {
            c_2.l(f_2.x("CallEngine loginRoom 收到过期登录回调，主动退出 roomId=", roomId, " currentRoomId=").append(engine.roomId).toString());
            engine.zegoEngine.logoutRoom(roomId);
            return;
        }
        CopyOnWriteArrayList listeners = engine.listeners;
        if (errorCode == 0) {
            if (engine.roomState == 3) {
                c_2.l("CallEngine loginRoom 登录成功回调到达时已请求登出，继续退出 roomId=" + roomId);
                engine.zegoEngine.logoutRoom(roomId);
                return;
            }
            engine.roomState = 2;
            CallManager.kitManager.resetIfNotIdle(0);
            for (CallListener listener : (CopyOnWriteArrayList<CallListener>) listeners) {
                listener.onLoginResult(0, "登录成功");
            }
            return;
        }
        engine.resetRoomState();
        // When a queued join starts, this failure is not reported to the kit or the listeners.
        if (engine.consumePendingJoin()) {
            return;
        }
        CallManager.kitManager.resetIfNotIdle(1);
        for (CallListener listener : (CopyOnWriteArrayList<CallListener>) listeners) {
            listener.onLoginResult(1, "登录失败，errorCode：" + errorCode);
        }
    }
}
