package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Chat pieces: file/upload hands out where to PUT a file and where it will be served; a small
 * file host (its own port, bytes kept as sent) stores each PUT and serves it back by GET (whole
 * or a byte range); message extras (revoke, pin and unpin) kept with their versions.
 */
public final class ChatRoutes {
    /** Milliseconds the file host waits after each 8 KB it serves (0: none). */
    public volatile long pauseMs;
    /** Stored files by path ("/1/chat/x.pdf"). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final Map<StandInServer, ChatRoutes> BY_SERVER = new ConcurrentHashMap<>();
    private HttpServer host;
    /** Messages' extras, revokes and pins, oldest first (camelCase, as the app reads WKMsgExtra), with "from" and "to" (the receiver or the group) kept. */
    public final java.util.List<com.alibaba.fastjson.JSONObject> extras = new java.util.concurrent.CopyOnWriteArrayList<>();

    private ChatRoutes() {}

    static void register(StandInServer server) {
        ChatRoutes chat = new ChatRoutes();
        BY_SERVER.put(server, chat);
        server.route("GET", "file/upload", call -> {
            call.account();
            String path = call.query.get("path");
            if (path == null || path.isEmpty()) {
                throw new StandInServer.ApiError(400, "path is required");
            }
            path = path.startsWith("/") ? path : "/" + path;
            Map<String, Object> data = new HashMap<>();
            data.put("fileUrl", chat.fileUrl(path));
            Map<String, Object> answer = new HashMap<>();
            answer.put("url", chat.base() + "/upload" + path);
            answer.put("data", data);
            return answer;
        });
        // Only the sender revokes, once; both sides (a group message: every member, on the group) get the messageRevoke command and then sync the extra.
        server.route("POST", "message/revoke", call -> {
            StandInServer.Account me = call.account();
            String id = call.body.getString("message_id");
            com.alibaba.fastjson.JSONObject msg = id == null ? null : server.im.delivered.get(id);
            if (msg == null) throw new StandInServer.ApiError(400, "message not found");
            if (!me.uid.equals(msg.getString("from_uid"))) throw new StandInServer.ApiError(400, "only the sender can revoke");
            for (com.alibaba.fastjson.JSONObject e : chat.extras) {
                if (id.equals(e.getString("messageID"))) throw new StandInServer.ApiError(400, "already revoked");
            }
            com.alibaba.fastjson.JSONObject extra = new com.alibaba.fastjson.JSONObject();
            extra.put("messageID", id);
            extra.put("revoke", 1);
            extra.put("revoker", me.uid);
            extra.put("extraVersion", chat.extras.size() + 1);
            extra.put("from", me.uid);
            boolean group = msg.getIntValue("channel_type") == 2;
            String to = group ? msg.getString("channel_id") : msg.getString("to_uid");
            extra.put("to", to);
            chat.extras.add(extra);
            if (group) {
                for (String uid : GroupRoutes.memberUids(server, to)) {
                    server.im.sendCmd(uid, "messageRevoke", Map.of("message_id", id, "channel_id", to, "channel_type", 2));
                }
                return new HashMap<>();
            }
            server.im.sendCmd(me.uid, "messageRevoke", Map.of("message_id", id, "channel_id", to, "channel_type", 1));
            server.im.sendCmd(to, "messageRevoke", Map.of("message_id", id, "channel_id", me.uid, "channel_type", 1));
            return new HashMap<>();
        });
        // A person channel's setting of the caller (mute, flame); flame only for a friend. The caller's devices get channelUpdate.
        server.route("PUT", "users/{uid}/setting", call -> {
            StandInServer.Account me = call.account();
            String uid = call.params.get("uid");
            if (!server.accounts.containsKey(uid)) throw new StandInServer.ApiError(404, "no such user");
            com.alibaba.fastjson.JSONObject friend = AccountRoutes.friends(me).get(uid);
            if (call.body.containsKey("flame") && (friend == null || friend.getIntValue("is_deleted") == 1)) {
                throw new StandInServer.ApiError(400, "not a friend");
            }
            Map<String, Integer> settings = settings(me, uid);
            for (String key : call.body.keySet()) settings.put(key, call.body.getIntValue(key));
            server.im.sendCmd(me.uid, "channelUpdate", Map.of("channel_id", uid, "channel_type", 1));
            return Map.of("status", 200);
        });
        // The caller's unread count of a channel, kept as told; the caller's devices get unreadClear.
        server.route("PUT", "coversation/clearUnread", call -> {
            StandInServer.Account me = call.account();
            String channel = call.body.getString("channel_id");
            int type = call.body.getIntValue("channel_type");
            int unread = call.body.getIntValue("unread");
            if (channel == null) throw new StandInServer.ApiError(400, "channel_id is required");
            me.data.put("unread:" + type + ":" + channel, unread);
            server.im.sendCmd(me.uid, "unreadClear", Map.of("channel_id", channel, "channel_type", type, "unread", unread));
            return Map.of("status", 200);
        });
        server.route("POST", "message/extra/sync", call -> {
            StandInServer.Account me = call.account();
            String channel = call.body.getString("channel_id");
            long version = call.body.getLongValue("extra_version");
            java.util.List<com.alibaba.fastjson.JSONObject> answer = new java.util.ArrayList<>();
            for (com.alibaba.fastjson.JSONObject e : chat.extras) {
                if (ours(server, e, me, channel) && e.getLongValue("extraVersion") > version) answer.add(e);
            }
            return answer;
        });
        // The caller unpins every pinned message of a channel: each gets a newer extra (isPinned 0) and,
        // as with a pin, both sides (a group: every member) get syncMessageExtra.
        server.route("POST", "message/pinned/clear", call -> {
            StandInServer.Account me = call.account();
            String channel = call.body.getString("channel_id");
            int type = call.body.getIntValue("channel_type");
            if (channel == null) throw new StandInServer.ApiError(400, "channel_id is required");
            Map<String, com.alibaba.fastjson.JSONObject> latest = new HashMap<>();
            for (com.alibaba.fastjson.JSONObject e : chat.extras) {
                if (ours(server, e, me, channel)) latest.put(e.getString("messageID"), e);
            }
            for (com.alibaba.fastjson.JSONObject e : latest.values()) {
                if (e.getIntValue("isPinned") == 1) chat.keepPin(e.getString("messageID"), 0, e.getString("from"), e.getString("to"));
            }
            if (type == 2) {
                for (String uid : GroupRoutes.memberUids(server, channel)) {
                    server.im.sendCmd(uid, "syncMessageExtra", Map.of("channel_id", channel, "channel_type", 2));
                }
            } else {
                tellExtras(server, me.uid, channel);
            }
            return Map.of("status", 200);
        });
    }

    /** Whether extra e belongs to me's channel: a person chat either way, or a group me is a member of. */
    private static boolean ours(StandInServer server, com.alibaba.fastjson.JSONObject e, StandInServer.Account me, String channel) {
        return me.uid.equals(e.getString("from")) && e.getString("to").equals(channel)
                || me.uid.equals(e.getString("to")) && e.getString("from").equals(channel)
                || e.getString("to").equals(channel) && GroupRoutes.memberUids(server, channel).contains(me.uid);
    }

    /** Pins the message messageId that from sent to: its extra (isPinned) is kept and both sides get syncMessageExtra. */
    public static void pin(StandInServer server, StandInServer.Account from, StandInServer.Account to, String messageId) {
        of(server).keepPin(messageId, 1, from.uid, to.uid);
        tellExtras(server, from.uid, to.uid);
    }

    /** Keeps a newer extra of message messageId, sent from from to to, pinned (1) or not (0). */
    private void keepPin(String messageId, int pinned, String from, String to) {
        com.alibaba.fastjson.JSONObject extra = new com.alibaba.fastjson.JSONObject();
        extra.put("messageID", messageId);
        extra.put("isPinned", pinned);
        extra.put("extraVersion", extras.size() + 1);
        extra.put("from", from);
        extra.put("to", to);
        extras.add(extra);
    }

    /** Both sides of a person chat (a and b) get syncMessageExtra. */
    private static void tellExtras(StandInServer server, String a, String b) {
        server.im.sendCmd(a, "syncMessageExtra", Map.of("channel_id", b, "channel_type", 1));
        server.im.sendCmd(b, "syncMessageExtra", Map.of("channel_id", a, "channel_type", 1));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> settings(StandInServer.Account account, String uid) {
        return (Map<String, Integer>) account.data.computeIfAbsent("setting:" + uid, k -> new ConcurrentHashMap<String, Integer>());
    }

    /** A setting the account gave a person channel (0 when never set). */
    public static int setting(StandInServer.Account account, String uid, String key) {
        return settings(account, uid).getOrDefault(key, 0);
    }

    /** The chat part of a server. */
    public static ChatRoutes of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    /** Where a stored path is served. */
    public String fileUrl(String path) {
        return base() + "/file" + path;
    }

    private synchronized String base() {
        if (host == null) {
            try {
                host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            host.createContext("/", this::serve);
            host.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-files");
                t.setDaemon(true);
                return t;
            }));
            host.start();
        }
        return "http://127.0.0.1:" + host.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String uri = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method) && uri.startsWith("/upload/")) {
            files.put(uri.substring("/upload".length()), readAll(exchange.getRequestBody()));
            StandInServer.send(exchange, 200, "{}");
        } else if ("GET".equals(method) && uri.startsWith("/file/") && files.containsKey(uri.substring(5))) {
            byte[] bytes = files.get(uri.substring(5));
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            int status = 200;
            // A range "bytes=from-[to]" (media players read parts of a file) answers 206 with that
            // part, its end clamped to the file; a range past the end answers 416.
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.matches("bytes=\\d+-\\d*")) {
                String[] ends = range.substring(6).split("-", -1);
                int from = Integer.parseInt(ends[0]);
                int to = ends[1].isEmpty() ? bytes.length - 1 : (int) Math.min(Long.parseLong(ends[1]), bytes.length - 1L);
                if (from >= bytes.length || to < from) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    StandInServer.send(exchange, 416, "{\"status\":416,\"msg\":\"range not satisfiable\"}");
                    return;
                }
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                bytes = java.util.Arrays.copyOfRange(bytes, from, to + 1);
                status = 206;
            }
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // A slow link (pauseMs after each 8 KB) lets a download be caught while it runs.
                for (int at = 0; at < bytes.length; at += 8192) {
                    out.write(bytes, at, Math.min(8192, bytes.length - at));
                    if (pauseMs > 0) sleep(pauseMs);
                }
            }
        } else {
            StandInServer.send(exchange, 404, "{\"status\":404,\"msg\":\"no such file\"}");
        }
    }

    private static void sleep(long ms) throws IOException {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new java.io.InterruptedIOException();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
