// Stand-in for the app's servers (not to be had here): the login module's API (app config, login,
// register, the new-device code, the current user and the avatar, settings, the PC login, the open API).
package standin;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Accounts carry their trusted devices in data "devices": the first device an account logs in
 * from (or registers on) is trusted; another device is answered with status 110 (uid and phone
 * given) until the code sent through user/sms/login_check_phone (kept in data "login_code") is
 * checked through user/login/check_phone. Account fields travel encrypted with the app key (AES,
 * key the MD5 of the app key, Base64), as the app's ListUtils.encrypt sends them.
 */
public final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(StandInServer server) {
        String appKey = UUID.randomUUID().toString().replace("-", "");
        registerThirdParty(server);
        server.route("GET", "common/appconfig", call -> {
            JSONObject config = new JSONObject();
            config.put("appKey", appKey);
            config.put("web_url", call.server.apiUrl() + "/web/");
            config.put("can_modify_api_url", call.server.canModifyApiUrl);
            config.put("phoneNoRegister", call.server.phoneNoRegister ? 1 : 0);
            config.put("defaultCompanyCode", call.server.defaultCompanyCode);
            return config;
        });
        server.route("POST", "user/login", call -> {
            String username = decrypt(call.body.getString("username"), appKey);
            String password = decrypt(call.body.getString("password"), appKey);
            StandInServer.Account account = find(server, username);
            if (account == null || !account.password.equals(password)) {
                throw new StandInServer.ApiError(400, "wrong username or password");
            }
            JSONObject device = call.body.getJSONObject("device");
            String deviceId = device == null ? "" : String.valueOf(device.getString("device_id"));
            Set<String> devices = devices(account);
            if (devices.isEmpty()) {
                devices.add(deviceId);
            }
            if (!devices.contains(deviceId)) {
                account.data.put("pending_device", deviceId);
                Map<String, Object> who = new HashMap<>();
                who.put("uid", account.uid);
                who.put("phone", account.data.getOrDefault("phone", ""));
                throw new StandInServer.ApiError(400, 110, "new device: confirm it with a code", who);
            }
            return user(account);
        });
        server.route("POST", "user/sms/login_check_phone", call -> {
            StandInServer.Account account = server.accounts.get(call.body.getString("uid"));
            if (account == null) {
                throw new StandInServer.ApiError(400, "no such user");
            }
            account.data.put("login_code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
            return ok();
        });
        server.route("POST", "user/login/check_phone", call -> {
            StandInServer.Account account = server.accounts.get(call.body.getString("uid"));
            Object code = account == null ? null : account.data.get("login_code");
            if (code == null || !code.equals(call.body.getString("code"))) {
                throw new StandInServer.ApiError(400, "wrong code");
            }
            account.data.remove("login_code");
            Object pending = account.data.remove("pending_device");
            if (pending != null) {
                devices(account).add((String) pending);
            }
            return user(account);
        });
        server.route("POST", "user/register", call -> {
            // With registration without a phone on, the app registers a device account: a plain username, no password.
            boolean deviceAccount = call.server.defaultCompanyCode != null && !call.body.containsKey("password");
            String username = deviceAccount ? call.body.getString("username") : decrypt(call.body.getString("username"), appKey);
            String password = deviceAccount ? "" : decrypt(call.body.getString("password"), appKey);
            if (username.isEmpty() || password.isEmpty() && !deviceAccount) {
                throw new StandInServer.ApiError(400, "username and password are required");
            }
            if (find(server, username) != null) {
                throw new StandInServer.ApiError(400, "username already registered");
            }
            StandInServer.Account account = server.addAccount(username, password);
            // A device account has no one to name it: the server names it after its username.
            if (deviceAccount) account.name = username;
            String phone = call.body.getString("phone");
            account.data.put("phone", phone == null || phone.isEmpty() ? "" : decrypt(phone, appKey));
            JSONObject device = call.body.getJSONObject("device");
            if (device != null) {
                devices(account).add(String.valueOf(device.getString("device_id")));
            }
            return user(account);
        });
        server.route("PUT", "user/current", call -> {
            StandInServer.Account account = call.account();
            String name = call.body.getString("name");
            if (name != null) {
                if (name.trim().isEmpty()) {
                    throw new StandInServer.ApiError(400, "name is required");
                }
                account.name = name.trim();
            }
            String sex = call.body.getString("sex");
            if (sex != null) {
                if (!sex.equals("0") && !sex.equals("1")) {
                    throw new StandInServer.ApiError(400, "sex must be 0 or 1");
                }
                account.data.put("sex", Integer.parseInt(sex));
            }
            return ok();
        });
        registerPcAndOpenApi(server);
        server.route("POST", "users/{uid}/avatar", call -> {
            StandInServer.Account account = call.account();
            if (!account.uid.equals(call.params.get("uid"))) {
                throw new StandInServer.ApiError(403, "not your avatar");
            }
            // The picture's bytes: a multipart form's file (the avatar screen) or JSON {name, data: Base64} (the profile's completion).
            account.data.put("avatar", call.body.containsKey("data") ? Base64.getDecoder().decode(call.body.getString("data")) : formFile(call.bytes));
            return ok();
        });
        // Where the app loads avatars from (no token): the uploaded picture, 404 when there is none.
        server.route("GET", "users/{uid}/avatar", call -> {
            StandInServer.Account account = server.accounts.get(call.params.get("uid"));
            Object avatar = account == null ? null : account.data.get("avatar");
            if (avatar == null) {
                throw new StandInServer.ApiError(404, "no avatar");
            }
            return new StandInServer.Raw("application/octet-stream", (byte[]) avatar);
        });
    }

    /**
     * The user's settings (data "settings", such as mute_of_app), whether a PC login is on and
     * quitting it (data "pc_online", set when a web/PC login is granted), and the open API: an app of a developer
     * account (data "apps": app_id → name) gets an auth code for the calling user (data
     * "openapi_codes": code → app_id).
     */
    static void registerPcAndOpenApi(StandInServer server) {
        server.route("PUT", "user/my/setting", call -> {
            StandInServer.Account account = call.account();
            @SuppressWarnings("unchecked")
            Map<String, Object> settings = (Map<String, Object>) account.data.computeIfAbsent("settings", k -> new ConcurrentHashMap<>());
            settings.putAll(call.body);
            return ok();
        });
        server.route("GET", "user/pc/online", call -> {
            JSONObject answer = new JSONObject();
            answer.put("online", call.account().data.containsKey("pc_online") ? 1 : 0);
            return answer;
        });
        server.route("POST", "user/pc/quit", call -> {
            if (call.account().data.remove("pc_online") == null) {
                throw new StandInServer.ApiError(400, "not logged in on a PC");
            }
            return ok();
        });
        server.route("GET", "apps/{app_id}", call -> {
            String appId = call.params.get("app_id");
            String name = appName(server, appId);
            JSONObject app = new JSONObject();
            app.put("app_id", appId);
            app.put("app_name", name);
            app.put("app_logo", "apps/" + appId + "/logo");
            return app;
        });
        server.route("GET", "openapi/authcode", call -> {
            StandInServer.Account account = call.account();
            String appId = String.valueOf(call.query.get("app_id"));
            appName(server, appId);
            String code = UUID.randomUUID().toString().replace("-", "");
            @SuppressWarnings("unchecked")
            Map<String, String> codes = (Map<String, String>) account.data.computeIfAbsent("openapi_codes", k -> new ConcurrentHashMap<>());
            codes.put(code, appId);
            JSONObject answer = new JSONObject();
            answer.put("authcode", code);
            return answer;
        });
    }

    /** The name of a developer's app; 404 when no account has an app of that id. */
    private static String appName(StandInServer server, String appId) throws StandInServer.ApiError {
        for (StandInServer.Account account : server.accounts.values()) {
            Object apps = account.data.get("apps");
            if (apps instanceof Map && ((Map<?, ?>) apps).containsKey(appId)) {
                return String.valueOf(((Map<?, ?>) apps).get(appId));
            }
        }
        throw new StandInServer.ApiError(404, "app not found");
    }

    /**
     * Third-party login: the app gets an auth code, the user signs in on the platform's page
     * (GET user/{platform}?authcode=..&username=..&password=.., what the web page sends), and the
     * app polls the code's status: 0 waiting, 1 with the user once authorised.
     */
    static void registerThirdParty(StandInServer server) {
        Map<String, String> codes = new ConcurrentHashMap<>();
        server.route("GET", "user/thirdlogin/authcode", call -> {
            String code = UUID.randomUUID().toString().replace("-", "");
            codes.put(code, "");
            JSONObject answer = new JSONObject();
            answer.put("authcode", code);
            return answer;
        });
        for (String platform : new String[]{"gitee", "github"}) {
            server.route("GET", "user/" + platform, call -> {
                String code = call.query.get("authcode");
                StandInServer.Account account = find(server, String.valueOf(call.query.get("username")));
                if (code == null || !codes.containsKey(code)) {
                    throw new StandInServer.ApiError(400, "unknown auth code");
                }
                if (account == null || !account.password.equals(call.query.get("password"))) {
                    throw new StandInServer.ApiError(400, "wrong username or password");
                }
                codes.put(code, account.uid);
                return ok();
            });
        }
        server.route("GET", "user/thirdlogin/authstatus", call -> {
            String uid = codes.get(String.valueOf(call.query.get("authcode")));
            if (uid == null) {
                throw new StandInServer.ApiError(400, "unknown auth code");
            }
            JSONObject answer = new JSONObject();
            answer.put("status", uid.isEmpty() ? 0 : 1);
            if (!uid.isEmpty()) {
                codes.remove(call.query.get("authcode"));
                answer.put("result", user(server.accounts.get(uid)));
            }
            return answer;
        });
    }

    static StandInServer.Account find(StandInServer server, String username) {
        for (StandInServer.Account account : server.accounts.values()) {
            if (account.username.equals(username)) {
                return account;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Set<String> devices(StandInServer.Account account) {
        return (Set<String>) account.data.computeIfAbsent("devices", k -> ConcurrentHashMap.newKeySet());
    }

    static JSONObject user(StandInServer.Account account) {
        JSONObject user = new JSONObject();
        user.put("uid", account.uid);
        user.put("username", account.username);
        user.put("name", account.name);
        user.put("token", account.token);
        user.put("im_token", account.token);
        user.put("phone", account.data.getOrDefault("phone", ""));
        user.put("rsa_public_key", account.data.computeIfAbsent("rsa_public_key", k -> rsaPublicKey()));
        return user;
    }

    /** A fresh RSA key pair's public half, Base64 of its X.509 encoding (the account's key for commands). */
    static String rsaPublicKey() {
        try {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return java.util.Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file of a one-part multipart form: the bytes between the part's headers and the closing boundary. */
    static byte[] formFile(byte[] form) throws StandInServer.ApiError {
        String text = new String(form, StandardCharsets.ISO_8859_1);
        int from = text.indexOf("\r\n\r\n") + 4;
        int to = text.indexOf("\r\n" + text.substring(0, Math.max(0, text.indexOf("\r\n"))), from);
        if (from < 4 || to < 0) {
            throw new StandInServer.ApiError(400, "a file is required");
        }
        return java.util.Arrays.copyOfRange(form, from, to);
    }

    static JSONObject ok() {
        JSONObject ok = new JSONObject();
        ok.put("status", 200);
        ok.put("msg", "ok");
        return ok;
    }

    static String decrypt(String text, String appKey) throws StandInServer.ApiError {
        if (text == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(StandInServer.md5(appKey), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new StandInServer.ApiError(400, "fields not encrypted with the app key");
        }
    }
}
