// Stand-in for the app's call server (not served here): RTC token, call rooms and their signalling.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * user/jgtoken hands out an RTC token; common/videocall/room/{uid}/{call_type} opens a room from
 * the caller to uid and rings the callee; busy, cancel and refuse close the room and tell the
 * other side. Each command for a user (cmd "rtcCall", cmdKey videoCallInvite/Busy/Cancel/Refuse
 * with from_uid, room_id, call_type) goes out over its IM connection.
 */
public final class CallRoutes {
    /** Rooms by id: from_uid, to_uid, call_type (0 voice, 1 video, as the invite carries it), status (0 open, 2 busy, 3 cancelled, 4 refused). */
    public static final Map<String, JSONObject> rooms = new ConcurrentHashMap<>();

    private CallRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", "user/jgtoken", call -> {
            StandInServer.Account me = call.account();
            JSONObject module = new JSONObject();
            module.put("app_id", "standin");
            module.put("token", "rtc-" + me.uid + "-" + UUID.randomUUID());
            module.put("expire", Long.parseLong(call.query.getOrDefault("expire", "0")));
            return module;
        });
        server.route("GET", "common/videocall/room/{uid}/{call_type}", call -> {
            StandInServer.Account me = call.account();
            StandInServer.Account callee = server.accounts.get(call.params.get("uid"));
            if (callee == null) throw new StandInServer.ApiError(400, "no such user");
            JSONObject room = new JSONObject();
            room.put("room_id", UUID.randomUUID().toString().replace("-", ""));
            room.put("from_uid", me.uid);
            room.put("to_uid", callee.uid);
            // The app asks with 1 (voice) or 2 (video); the invite carries 0 or 1.
            room.put("call_type", "2".equals(call.params.get("call_type")) ? 1 : 0);
            room.put("status", 0);
            rooms.put(room.getString("room_id"), room);
            send(server, callee, "videoCallInvite", room);
            return room;
        });
        server.route("POST", "common/videocall/busy/{room_id}", call -> close(server, call, "videoCallBusy", 2));
        server.route("POST", "common/videocall/cancel/{room_id}", call -> close(server, call, "videoCallCancel", 3));
        server.route("POST", "common/videocall/refuse/{room_id}", call -> close(server, call, "videoCallRefuse", 4));
    }

    /** Closes the caller's room with the given status and tells the other side. */
    private static Object close(StandInServer server, StandInServer.Call call, String cmdKey, int status) throws StandInServer.ApiError {
        StandInServer.Account me = call.account();
        JSONObject room = rooms.get(call.params.get("room_id"));
        if (room == null) throw new StandInServer.ApiError(400, "no such room");
        if (!me.uid.equals(room.getString("from_uid")) && !me.uid.equals(room.getString("to_uid"))) {
            throw new StandInServer.ApiError(403, "not in this room");
        }
        room.put("status", status);
        String other = me.uid.equals(room.getString("from_uid")) ? room.getString("to_uid") : room.getString("from_uid");
        StandInServer.Account peer = server.accounts.get(other);
        if (peer != null) send(server, peer, cmdKey, room);
        return "ok";
    }

    private static void send(StandInServer server, StandInServer.Account to, String cmdKey, JSONObject room) {
        JSONObject param = new JSONObject();
        param.put("from_uid", room.getString("from_uid"));
        param.put("room_id", room.getString("room_id"));
        param.put("call_type", room.getIntValue("call_type"));
        server.im.sendCmd(to.uid, cmdKey, param);
    }
}
