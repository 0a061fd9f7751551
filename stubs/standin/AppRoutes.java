package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App routes: QR codes (a user's card code, web-login codes, /v1/qrcode/{code} resolving a scanned
 * code, user/grant_login granting a web login to the caller).
 */
final class AppRoutes {
    private AppRoutes() {
    }

    static void register(StandInServer server) {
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
            return map("status", 200);
        });
        server.route("GET", "v1/qrcode/{code}", call -> {
            Map<String, Object> answer = codes.get(call.params.get("code"));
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
