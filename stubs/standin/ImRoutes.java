// Stand-in for the app's servers (not to be had here): the IM module's HTTP API, answered from
// the stand-in server's accounts.
package standin;

import com.alibaba.fastjson.JSONObject;

/** GET channels/{channelID}/{channelType}: a person channel's details, for a logged-in caller. */
final class ImRoutes {
    private ImRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", "channels/{id}/{type}", call -> {
            StandInServer.Account caller = call.account();
            StandInServer.Account person = server.accounts.get(call.params.get("id"));
            if (!"1".equals(call.params.get("type")) || person == null) {
                throw new StandInServer.ApiError(404, "no such channel");
            }
            JSONObject channel = new JSONObject();
            channel.put("channel_id", person.uid);
            channel.put("channel_type", 1);
            channel.put("name", person.name.isEmpty() ? person.username : person.name);
            channel.put("logo", "users/" + person.uid + "/avatar");
            channel.put("status", 1);
            channel.put("mute", ChatRoutes.setting(caller, person.uid, "mute"));
            return channel;
        });
    }
}
