// Stand-in for the app's servers (not served here): the sticker store and each user's favourites.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The platform's stickers, each with the version (a number) of the list it came in:
 * {@code common/sticker/sync?version=} answers those newer than the version asked (all when it is
 * empty), oldest version first. {@code sticker/user} adds (POST {"emojiId"}) and lists (GET) the
 * caller's favourites; an unknown sticker is refused.
 */
public final class StickerRoutes {
    private static final Map<StandInServer, StickerRoutes> BY_SERVER = new ConcurrentHashMap<>();
    /** The platform's stickers ({emojiId, emojiUrl, sort, version}), in the order added. */
    public final List<JSONObject> stickers = new CopyOnWriteArrayList<>();
    /** The versions asked for by each sync, in order ("" for none). */
    public final List<String> syncsAsked = new CopyOnWriteArrayList<>();
    /** While set, the sync answers 500 (the sticker store is down). */
    public final AtomicBoolean down = new AtomicBoolean();

    private StickerRoutes() {}

    /** The sticker part of a server. */
    public static StickerRoutes of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    /** Adds a platform sticker in the list of this version. */
    public JSONObject add(int emojiId, String url, int sort, int version) {
        JSONObject sticker = new JSONObject();
        sticker.put("emojiId", emojiId);
        sticker.put("emojiUrl", url);
        sticker.put("sort", sort);
        sticker.put("version", String.valueOf(version));
        stickers.add(sticker);
        return sticker;
    }

    @SuppressWarnings("unchecked")
    public static List<JSONObject> favourites(StandInServer.Account account) {
        return (List<JSONObject>) account.data.computeIfAbsent("favourite_stickers", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    static void register(StandInServer server) {
        StickerRoutes routes = new StickerRoutes();
        BY_SERVER.put(server, routes);
        server.route("GET", "common/sticker/sync", call -> {
            call.account();
            String asked = call.query.getOrDefault("version", "");
            routes.syncsAsked.add(asked);
            if (routes.down.get()) {
                throw new StandInServer.ApiError(500, "sticker store unavailable");
            }
            long since;
            try {
                since = asked.isEmpty() ? Long.MIN_VALUE : Long.parseLong(asked);
            } catch (NumberFormatException e) {
                throw new StandInServer.ApiError(400, "bad version");
            }
            List<JSONObject> newer = new ArrayList<>();
            for (JSONObject s : routes.stickers) {
                if (Long.parseLong(s.getString("version")) > since) newer.add(s);
            }
            newer.sort((a, b) -> Long.compare(Long.parseLong(a.getString("version")), Long.parseLong(b.getString("version"))));
            return newer;
        });
        server.route("GET", "sticker/user", call -> favourites(call.account()));
        server.route("POST", "sticker/user", call -> {
            List<JSONObject> mine = favourites(call.account());
            int id = call.body.getIntValue("emojiId");
            for (JSONObject s : routes.stickers) {
                if (s.getIntValue("emojiId") == id) {
                    mine.removeIf(f -> f.getIntValue("emojiId") == id);
                    mine.add(s);
                    return s;
                }
            }
            throw new StandInServer.ApiError(400, "no such sticker");
        });
    }
}
