// Stand-in for the app's servers (not served here): account (password, phone binding with a slider
// captcha and a sent code), the user search (by phone or username), friends and friend applications.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each account's friends (uid to its sync row, versioned) and the applications it received. An
 * application reaches its addressee as the friendRequest command; accepting one makes both sides
 * friends and tells the applicant with friendAccept.
 */
public final class AccountRoutes {
    private static long version;
    /** Each served captcha's gap x by key (what the image would show the user). */
    public static final Map<String, Integer> captchas = new java.util.concurrent.ConcurrentHashMap<>();

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
        // Slider captcha: the piece must be dropped within 10 of the gap's x; a key serves once.
        java.util.Random random = new java.util.Random();
        server.route("GET", "common/smscaptcha", call -> {
            JSONObject captcha = new JSONObject();
            String key = UUID.randomUUID().toString();
            captchas.put(key, 40 + random.nextInt(220));
            captcha.put("key", key);
            captcha.put("y", 20 + random.nextInt(60));
            captcha.put("image_base64", "");
            captcha.put("thumb_base64", "");
            return captcha;
        });
        // The countries a phone can be bound in, with their area codes.
        server.route("GET", "common/countries", call -> {
            List<JSONObject> countries = new ArrayList<>();
            String[][] known = {{"0086", "China"}, {"001", "United States"}, {"0044", "United Kingdom"},
                    {"0081", "Japan"}, {"00852", "Hong Kong"}, {"0065", "Singapore"}};
            for (String[] country : known) {
                JSONObject row = new JSONObject();
                row.put("code", country[0]);
                row.put("name", country[1]);
                row.put("icon", "");
                countries.add(row);
            }
            return countries;
        });
        server.route("POST", "user/sms/bindphone", call -> {
            StandInServer.Account me = call.account();
            Integer gap = captchas.remove(String.valueOf(call.query.get("captcha_key")));
            String point = call.query.getOrDefault("captcha_point", "");
            int x = intOf(point.contains(",") ? point.substring(0, point.indexOf(',')) : "", -100);
            if (gap == null || Math.abs(x - gap) > 10) {
                throw new StandInServer.ApiError(400, "captcha failed");
            }
            String phone = call.body.getString("phone");
            if (phone == null || !phone.matches("\\d{5,15}")) {
                throw new StandInServer.ApiError(400, "invalid phone number");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            me.data.put("bind_code", call.body.getString("zone") + "|" + phone + "|" + code);
            JSONObject answer = new JSONObject();
            answer.put("exist", 0);
            return answer;
        });
        server.route("POST", "user/bindphone", call -> {
            StandInServer.Account me = call.account();
            String expected = (String) me.data.get("bind_code");
            String given = call.body.getString("zone") + "|" + call.body.getString("phone") + "|" + call.body.getString("code");
            if (expected == null || !expected.equals(given)) {
                throw new StandInServer.ApiError(400, "wrong verification code");
            }
            me.data.remove("bind_code");
            me.data.put("phone", call.body.getString("phone"));
            me.data.put("zone", call.body.getString("zone"));
            return ok();
        });
        server.route("DELETE", "user/unbind_phone", call -> {
            StandInServer.Account me = call.account();
            if (me.data.remove("phone") == null) {
                throw new StandInServer.ApiError(400, "no phone bound");
            }
            me.data.remove("zone");
            return ok();
        });
        server.route("POST", "user/sms/destroy", call -> {
            StandInServer.Account me = call.account();
            if (me.data.get("phone") == null) {
                throw new StandInServer.ApiError(400, "bind a phone first");
            }
            me.data.put("destroy_code", String.format("%06d", random.nextInt(1_000_000)));
            return ok();
        });
        server.route("DELETE", "user/destroy/{code}", call -> {
            StandInServer.Account me = call.account();
            if (!call.params.get("code").equals(me.data.get("destroy_code"))) {
                throw new StandInServer.ApiError(400, "wrong verification code");
            }
            server.accounts.remove(me.uid);
            server.tokens.remove(me.token);
            return ok();
        });
        server.route("PUT", "user/updatepassword", call -> {
            StandInServer.Account me = call.account();
            String newPassword = call.body.getString("new_password");
            if (!me.password.equals(call.body.getString("password"))) {
                throw new StandInServer.ApiError(400, "wrong password");
            }
            if (newPassword == null || newPassword.length() < 6) {
                throw new StandInServer.ApiError(400, "the new password is too short");
            }
            me.password = newPassword;
            // Every session signs in again with the new password: the old token is dropped, a login hands out a new one.
            server.tokens.remove(me.token);
            me.token = UUID.randomUUID().toString();
            server.tokens.put(me.token, me);
            return ok();
        });
        server.route("POST", "friend/apply", call -> {
            StandInServer.Account me = call.account();
            StandInServer.Account to = server.accounts.get(call.body.getString("to_uid"));
            if (to == null || to == me) {
                throw new StandInServer.ApiError(400, "no such user");
            }
            if (friends(me).containsKey(to.uid) && friends(me).get(to.uid).getIntValue("is_deleted") == 0) {
                throw new StandInServer.ApiError(400, "already friends");
            }
            JSONObject apply = new JSONObject();
            apply.put("id", UUID.randomUUID().toString());
            apply.put("apply_uid", me.uid);
            apply.put("apply_name", me.name.isEmpty() ? me.username : me.name);
            apply.put("to_uid", to.uid);
            apply.put("remark", call.body.getString("remark"));
            apply.put("token", UUID.randomUUID().toString());
            apply.put("status", 0);
            List<JSONObject> applies = applies(to);
            synchronized (applies) {
                applies.removeIf(a -> me.uid.equals(a.getString("apply_uid")));
                applies.add(0, apply);
            }
            server.im.sendCmd(to.uid, "friendRequest", Map.of("apply_uid", me.uid));
            return ok();
        });
        server.route("GET", "user/search", call -> {
            StandInServer.Account me = call.account();
            String keyword = String.valueOf(call.query.get("keyword"));
            JSONObject answer = new JSONObject();
            answer.put("exist", 0);
            for (StandInServer.Account account : server.accounts.values()) {
                if (account.username.equals(keyword) || keyword.equals(account.data.get("phone"))) {
                    JSONObject user = new JSONObject();
                    user.put("uid", account.uid);
                    user.put("name", account.name.isEmpty() ? account.username : account.name);
                    user.put("vercode", account.uid + "@search");
                    JSONObject friend = friends(me).get(account.uid);
                    user.put("follow", friend != null && friend.getIntValue("is_deleted") == 0 ? 1 : 0);
                    answer.put("exist", 1);
                    answer.put("data", user);
                }
            }
            return answer;
        });
        server.route("GET", "friend/apply", call -> {
            List<JSONObject> applies = applies(call.account());
            int page = Math.max(1, intOf(call.query.get("page_index"), 1));
            int size = Math.max(1, intOf(call.query.get("page_size"), 20));
            synchronized (applies) {
                int from = Math.min(applies.size(), (page - 1) * size);
                return new ArrayList<>(applies.subList(from, Math.min(applies.size(), from + size)));
            }
        });
        server.route("DELETE", "friend/apply/{uid}", call -> {
            List<JSONObject> applies = applies(call.account());
            synchronized (applies) {
                if (!applies.removeIf(a -> call.params.get("uid").equals(a.getString("apply_uid")))) {
                    throw new StandInServer.ApiError(400, "no such application");
                }
            }
            return ok();
        });
        server.route("POST", "friend/sure", call -> {
            StandInServer.Account me = call.account();
            List<JSONObject> applies = applies(me);
            JSONObject apply = null;
            synchronized (applies) {
                for (JSONObject a : applies) {
                    if (a.getString("token").equals(call.body.getString("token")) && a.getIntValue("status") == 0) {
                        apply = a;
                    }
                }
                if (apply == null) {
                    throw new StandInServer.ApiError(400, "no such application");
                }
                apply.put("status", 1);
            }
            StandInServer.Account from = server.accounts.get(apply.getString("apply_uid"));
            befriend(me, from, "");
            befriend(from, me, "");
            server.im.sendCmd(from.uid, "friendAccept", Map.of("to_uid", me.uid, "from_uid", from.uid));
            return ok();
        });
        server.route("DELETE", "friends/{uid}", call -> {
            StandInServer.Account me = call.account();
            StandInServer.Account other = server.accounts.get(call.params.get("uid"));
            JSONObject row = friends(me).get(call.params.get("uid"));
            if (other == null || row == null || row.getIntValue("is_deleted") == 1) {
                throw new StandInServer.ApiError(400, "not a friend");
            }
            unfriend(me, other);
            unfriend(other, me);
            server.im.sendCmd(other.uid, "friendDeleted", Map.of("from_uid", me.uid));
            return ok();
        });
        server.route("PUT", "friend/remark", call -> {
            JSONObject row = friends(call.account()).get(String.valueOf(call.body.getString("uid")));
            if (row == null || row.getIntValue("is_deleted") == 1) {
                throw new StandInServer.ApiError(400, "not a friend");
            }
            synchronized (AccountRoutes.class) {
                row.put("remark", call.body.getString("remark"));
                row.put("version", ++version);
            }
            return ok();
        });
        // Contact labels: a name unique for the account and at least one friend.
        server.route("POST", "label", call -> {
            StandInServer.Account me = call.account();
            String name = call.body.getString("name");
            List<String> uids = call.body.getJSONArray("member_uids") == null ? List.of() : call.body.getJSONArray("member_uids").toJavaList(String.class);
            if (name == null || name.isEmpty()) throw new StandInServer.ApiError(400, "a label name is required");
            if (uids.isEmpty()) throw new StandInServer.ApiError(400, "choose at least one contact");
            Map<String, List<String>> labels = labels(me);
            if (labels.putIfAbsent(name, new ArrayList<>(uids)) != null) throw new StandInServer.ApiError(400, "a label with this name exists");
            return ok();
        });
        server.route("GET", "friend/sync", call -> {
            long since = Long.parseLong(call.query.getOrDefault("version", "0"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : friends(call.account()).values()) {
                if (row.getLongValue("version") > since) rows.add(row);
            }
            rows.sort((a, b) -> Long.compare(a.getLongValue("version"), b.getLongValue("version")));
            return rows;
        });
    }

    public static synchronized void befriend(StandInServer.Account owner, StandInServer.Account friend, String remark) {
        JSONObject row = new JSONObject();
        row.put("uid", friend.uid);
        row.put("name", friend.name.isEmpty() ? friend.username : friend.name);
        row.put("remark", remark == null ? "" : remark);
        row.put("is_deleted", 0);
        row.put("version", ++version);
        friends(owner).put(friend.uid, row);
    }

    private static synchronized void unfriend(StandInServer.Account owner, StandInServer.Account friend) {
        JSONObject row = friends(owner).get(friend.uid);
        if (row == null) return;
        row.put("is_deleted", 1);
        row.put("version", ++version);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, JSONObject> friends(StandInServer.Account account) {
        return (Map<String, JSONObject>) account.data.computeIfAbsent("friends",
                k -> new java.util.concurrent.ConcurrentHashMap<String, JSONObject>());
    }

    @SuppressWarnings("unchecked")
    public static Map<String, List<String>> labels(StandInServer.Account account) {
        return (Map<String, List<String>>) account.data.computeIfAbsent("labels", k -> new java.util.concurrent.ConcurrentHashMap<String, List<String>>());
    }

    @SuppressWarnings("unchecked")
    public static List<JSONObject> applies(StandInServer.Account account) {
        return (List<JSONObject>) account.data.computeIfAbsent("applies", k -> new ArrayList<JSONObject>());
    }

    private static JSONObject ok() {
        JSONObject answer = new JSONObject();
        answer.put("status", 200);
        return answer;
    }

    private static int intOf(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
