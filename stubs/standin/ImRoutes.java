// Stand-in for the app's servers (not to be had here): the IM module's HTTP API, answered from
// the stand-in server's accounts.
package standin;

import com.alibaba.fastjson.JSONObject;

/**
 * GET channels/{channelID}/{channelType}: a person channel's details, the server's own channels
 * (file helper, system team) and, for a member, a group's (group_type, notice and member_count in extra; the
 * caller's own remark and mute), for a logged-in caller.
 */
final class ImRoutes {
    /** The server's own person channels and their names. */
    static final java.util.Map<String, String> SYSTEM = java.util.Map.of("fileHelper", "File helper", "u_10000", "System team");

    private ImRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", "channels/{id}/{type}", call -> {
            StandInServer.Account caller = call.account();
            String id = call.params.get("id");
            JSONObject channel = new JSONObject();
            channel.put("channel_id", id);
            channel.put("status", 1);
            if ("2".equals(call.params.get("type"))) {
                JSONObject group = GroupRoutes.info(server, id, caller);
                channel.put("channel_type", 2);
                channel.put("name", group.getString("name"));
                channel.put("extra", java.util.Map.of("group_type", group.getIntValue("group_type"), "notice", group.getString("notice") == null ? "" : group.getString("notice"),
                        "member_count", GroupRoutes.memberUids(server, id).size()));
                channel.put("remark", GroupRoutes.member(server, id, caller.uid).getString("group_remark"));
                channel.put("mute", GroupRoutes.own(caller, id).getIntValue("mute"));
                return channel;
            }
            StandInServer.Account person = server.accounts.get(id);
            if (!"1".equals(call.params.get("type")) || person == null && !SYSTEM.containsKey(id)) {
                throw new StandInServer.ApiError(404, "no such channel");
            }
            channel.put("channel_type", 1);
            if (person == null) {
                channel.put("name", SYSTEM.get(id));
                return channel;
            }
            channel.put("name", person.name.isEmpty() ? person.username : person.name);
            channel.put("logo", "users/" + person.uid + "/avatar");
            channel.put("mute", ChatRoutes.setting(caller, person.uid, "mute"));
            return channel;
        });
    }
}
