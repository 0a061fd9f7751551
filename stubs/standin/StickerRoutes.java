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
 * caller's favourites; an unknown sticker is refused. {@code GET stickers/{name}} (no token: the
 * app loads it as a picture) serves the picture of the listed sticker whose emojiUrl is that path,
 * where the app resolves the relative address (404 when none).
 */
public final class StickerRoutes {
    private static final Map<StandInServer, StickerRoutes> BY_SERVER = new ConcurrentHashMap<>();
    /** The platform's stickers ({emojiId, emojiUrl, sort, version}), in the order added. */
    public final List<JSONObject> stickers = new CopyOnWriteArrayList<>();
    /** The stickers' pictures by their emojiUrl ("/stickers/1.gif"). */
    public final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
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

    /** The picture of the listed sticker at url, or null. */
    private byte[] picture(String url) {
        for (JSONObject s : stickers) {
            if (url.equals(s.getString("emojiUrl"))) return pictures.get(url);
        }
        return null;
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
        server.route("GET", "stickers/{name}", call -> {
            byte[] picture = routes.picture("/stickers/" + call.params.get("name"));
            if (picture == null) {
                throw new StandInServer.ApiError(404, "no such sticker");
            }
            return new StandInServer.Raw("application/octet-stream", picture);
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
