package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App routes: QR codes (a user's card code, web-login codes, /v1/qrcode/{code} resolving a scanned
 * code, a group's too, user/grant_login granting a web login to the caller) and app versions (the latest release
 * for a version check, its package for download).
 */
public final class AppRoutes {
    private AppRoutes() {
    }

    /** Latest release of each server: version, description, forced, package bytes. */
    private static final Map<StandInServer, Object[]> RELEASES = new java.util.WeakHashMap<>();

    /** Publishes a release; the version check answers it and its package is downloadable. */
    public static synchronized void publish(StandInServer server, String version, String desc, boolean force, String apk) {
        RELEASES.put(server, new Object[]{version, desc, force, apk});
    }

    static void register(StandInServer server) {
        server.route("GET", "common/appversion/android/{version}", call -> {
            Object[] r;
            synchronized (AppRoutes.class) {
                r = RELEASES.get(server);
            }
            if (r == null) return map("app_version", call.params.get("version"), "download_url", "", "update_desc", "", "is_force", 0);
            return map("app_version", r[0], "update_desc", r[1], "is_force", (Boolean) r[2] ? 1 : 0,
                    "download_url", server.apiUrl() + "/common/appdownload/" + r[0]);
        });
        server.route("GET", "common/appdownload/{version}", call -> {
            Object[] r;
            synchronized (AppRoutes.class) {
                r = RELEASES.get(server);
            }
            if (r == null || !r[0].equals(call.params.get("version"))) throw new StandInServer.ApiError(404, "no such package");
            return r[3];
        });
        // code -> what the scan resolves to: {forward, type, data}
        Map<String, Map<String, Object>> codes = new ConcurrentHashMap<>();
        // auth code -> uid that granted it ("" while waiting)
        Map<String, String> webLogins = new ConcurrentHashMap<>();

        server.route("GET", "user/qrcode", call -> {
            StandInServer.Account me = call.account();
            String code = (String) me.data.computeIfAbsent("qrcode", k -> {
                String c = UUID.randomUUID().toString().replace("-", "");
                codes.put(c, answer("native", "userInfo", "uid", me.uid));
                return c;
            });
            return map("data", "/v1/qrcode/" + code);
        });
        server.route("GET", "user/loginuuid", call -> {
            String code = UUID.randomUUID().toString().replace("-", "");
            webLogins.put(code, "");
            codes.put(code, answer("native", "loginConfirm", "auth_code", code));
            return map("uuid", code, "qrcode", "/v1/qrcode/" + code);
        });
        server.route("GET", "user/loginstatus", call -> {
            String uid = webLogins.get(String.valueOf(call.query.get("uuid")));
            if (uid == null) throw new StandInServer.ApiError(404, "unknown uuid");
            return map("status", uid.isEmpty() ? "waitScan" : "authed", "uid", uid);
        });
        server.route("GET", "user/grant_login", call -> {
            StandInServer.Account me = call.account();
            String code = String.valueOf(call.query.get("auth_code"));
            if (!"".equals(webLogins.get(code))) throw new StandInServer.ApiError(400, "invalid auth code");
            webLogins.put(code, me.uid);
            me.data.put("pc_online", true);
            return map("status", 200);
        });
        server.route("GET", "v1/qrcode/{code}", call -> {
            Map<String, Object> answer = codes.get(call.params.get("code"));
            if (answer == null) answer = GroupRoutes.scanned(server, call.params.get("code"), call);
            if (answer == null) throw new StandInServer.ApiError(404, "unknown QR code");
            return answer;
        });
    }

    private static Map<String, Object> answer(String forward, String type, String key, Object value) {
        return map("forward", forward, "type", type, "data", map(key, value));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
