// Stand-in for the app's servers (not served here): groups and their members.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each server's groups (group_no to the group), each with its member rows (uid to row, versioned
 * across the server). Only a member may read a group's members (a removed one syncs her own row);
 * adding a member tells every member with the memberUpdate command.
 */
public final class GroupRoutes {
    private static final Map<StandInServer, Map<String, JSONObject>> groups = new java.util.WeakHashMap<>();
    private static long version;

    private GroupRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer server) {
        server.route("GET", "groups/{group_no}/members", call -> {
            Map<String, JSONObject> members = membersOf(server, call.params.get("group_no"), call.account());
            String keyword = call.query.getOrDefault("keyword", "");
            int page = Math.max(1, intOf(call.query.get("page"), 1));
            int limit = Math.max(1, intOf(call.query.get("limit"), 20));
            List<JSONObject> rows = new ArrayList<>();
            synchronized (GroupRoutes.class) {
                for (JSONObject row : members.values()) {
                    if (row.getIntValue("is_deleted") == 0 && row.getString("name").contains(keyword)) rows.add(row);
                }
            }
            int from = Math.min(rows.size(), (page - 1) * limit);
            return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
        });
        server.route("GET", "groups/{group_no}", call -> {
            membersOf(server, call.params.get("group_no"), call.account());
            synchronized (GroupRoutes.class) {
                JSONObject group = groups.get(server).get(call.params.get("group_no"));
                JSONObject info = new JSONObject();
                info.put("group_no", group.getString("group_no"));
                info.put("name", group.getString("name"));
                info.put("version", group.getLongValue("version"));
                info.put("remark", members(group).get(call.account().uid).getString("group_remark"));
                info.putAll((JSONObject) group.getOrDefault("setting", new JSONObject()));
                info.putAll(own(call.account(), group.getString("group_no")));
                return info;
            }
        });
        // Any member may rename the group; a name is required.
        server.route("PUT", "groups/{group_no}", call -> {
            membersOf(server, call.params.get("group_no"), call.account());
            String name = call.body.getString("name");
            if (name == null || name.trim().isEmpty()) throw new StandInServer.ApiError(400, "a group name is required");
            synchronized (GroupRoutes.class) {
                JSONObject group = groups.get(server).get(call.params.get("group_no"));
                group.put("name", name.trim());
                group.put("version", ++version);
            }
            return ok();
        });
        // Group settings (one field a call); forbidden (all muted) and invite (joins need approval) are the owner's, for the
        // whole group; any other (mute, ...) is the caller's own. The caller's devices get channelUpdate.
        server.route("PUT", "groups/{group_no}/setting", call -> {
            JSONObject group = owned(server, call.params.get("group_no"), call.account(), call.body);
            synchronized (GroupRoutes.class) {
                // The remark is the caller's own name for the group.
                if (call.body.containsKey("remark")) {
                    members(group).get(call.account().uid).put("group_remark", call.body.remove("remark"));
                }
                JSONObject setting = (JSONObject) group.computeIfAbsent("setting", k -> new JSONObject());
                for (String key : call.body.keySet()) {
                    (key.equals("forbidden") || key.equals("invite") ? setting : own(call.account(), group.getString("group_no"))).put(key, call.body.get(key));
                }
                group.put("version", ++version);
            }
            server.im.sendCmd(call.account().uid, "channelUpdate", Map.of("channel_id", call.params.get("group_no"), "channel_type", 2));
            return ok();
        });
        // A member's attribute (action 0: role = key), changed by the owner; members are told.
        server.route("PUT", "groups/{group_no}/member", call -> {
            String groupNo = call.params.get("group_no");
            owned(server, groupNo, call.account(), null);
            JSONObject row = members(groups.get(server).get(groupNo)).get(call.body.getString("member_uid"));
            if (row == null || call.body.getIntValue("action") != 0) throw new StandInServer.ApiError(400, "no such member");
            synchronized (GroupRoutes.class) {
                row.put("role", call.body.getIntValue("key"));
                row.put("version", ++version);
            }
            for (String uid : members(groups.get(server).get(groupNo)).keySet()) {
                server.im.sendCmd(uid, "memberUpdate", Map.of("group_no", groupNo, "uid", row.getString("uid")));
            }
            return ok();
        });
        // The groups the caller saved to its contacts (its member row's save).
        server.route("GET", "group/my", call -> {
            List<JSONObject> saved = new ArrayList<>();
            synchronized (GroupRoutes.class) {
                for (JSONObject group : groups.getOrDefault(server, Map.of()).values()) {
                    JSONObject mine = members(group).get(call.account().uid);
                    if (mine == null || mine.getIntValue("is_deleted") == 1 || mine.getIntValue("save") != 1) continue;
                    JSONObject row = new JSONObject();
                    row.put("group_no", group.getString("group_no"));
                    row.put("name", group.getString("name"));
                    row.put("remark", mine.getString("group_remark"));
                    row.put("save", 1);
                    saved.add(row);
                }
            }
            return saved;
        });
        // An invitation's confirm page, for the group's owner.
        server.route("GET", "groups/{group_no}/invites/{invite_no}", call -> {
            String groupNo = call.params.get("group_no");
            JSONObject group = owned(server, groupNo, call.account(), null);
            synchronized (GroupRoutes.class) {
                if (!((Map<?, ?>) group.getOrDefault("invites", Map.of())).containsKey(call.params.get("invite_no"))) {
                    throw new StandInServer.ApiError(404, "no such invitation");
                }
            }
            JSONObject page = new JSONObject();
            page.put("url", server.apiUrl() + "/groups/" + groupNo + "/invites/" + call.params.get("invite_no") + "/page");
            return page;
        });
        // The confirm page (opened in the owner's in-app browser, which sends no token): plain HTML with a confirm button.
        server.route("GET", "groups/{group_no}/invites/{invite_no}/page", call -> {
            String groupNo = call.params.get("group_no");
            List<String> uids = invitees(server, groupNo, call.params.get("invite_no"), false);
            return page("<p>" + uids.size() + " invited to join " + name(server, groupNo) + "</p>"
                    + "<form method=\"post\" action=\"page\"><button type=\"submit\">Confirm</button></form>");
        });
        // The page's confirm button: the invitation ends and its invitees join the group (addMember tells every member).
        // A scanner's own, while joining needs approval (invite 1), becomes her invitation that the owner confirms.
        server.route("POST", "groups/{group_no}/invites/{invite_no}/page", call -> {
            String groupNo = call.params.get("group_no");
            List<String> uids = invitees(server, groupNo, call.params.get("invite_no"), true);
            if (fromScan(server, groupNo, call.params.get("invite_no")) && setting(server, groupNo).getIntValue("invite") == 1) {
                invite(server, groupNo, server.accounts.get(uids.get(0)), uids);
                return page("<p>Your request to join " + name(server, groupNo) + " waits for the owner's confirmation</p>");
            }
            for (String uid : uids) addMember(server, groupNo, server.accounts.get(uid));
            return page("<p>Confirmed: " + uids.size() + " joined " + name(server, groupNo) + "</p>");
        });
        // The group's join QR code, an app code (scanned: GroupRoutes.scanned); it stays the group's until the group ends.
        server.route("GET", "groups/{group_no}/qrcode", call -> {
            membersOf(server, call.params.get("group_no"), call.account());
            synchronized (GroupRoutes.class) {
                JSONObject group = groups.get(server).get(call.params.get("group_no"));
                JSONObject qr = new JSONObject();
                qr.put("day", 7);
                qr.put("qrcode", group.computeIfAbsent("qrcode", k -> "/v1/qrcode/" + java.util.UUID.randomUUID().toString().replace("-", "")));
                qr.put("expire", java.time.LocalDate.now().plusDays(7).toString());
                return qr;
            }
        });
        // The owner removes members (body.members, uids); the owner stays. Members and the removed ones are told of each removed one.
        server.route("DELETE", "groups/{group_no}/members", call -> {
            String groupNo = call.params.get("group_no");
            Map<String, JSONObject> members = members(owned(server, groupNo, call.account(), null));
            for (Object uid : call.body.getJSONArray("members")) {
                JSONObject row = members.get(String.valueOf(uid));
                if (row == null || row.getIntValue("role") == 1) throw new StandInServer.ApiError(400, "no such member");
                synchronized (GroupRoutes.class) {
                    row.put("is_deleted", 1);
                    row.put("version", ++version);
                }
            }
            for (Object uid : call.body.getJSONArray("members")) {
                tellMembers(server, groupNo, String.valueOf(uid));
                server.im.sendCmd(String.valueOf(uid), "memberUpdate", Map.of("group_no", groupNo, "uid", String.valueOf(uid)));
            }
            return ok();
        });
        // The owner hands the group to another member.
        server.route("POST", "groups/{group_no}/transfer/{uid}", call -> {
            String groupNo = call.params.get("group_no");
            Map<String, JSONObject> members = members(owned(server, groupNo, call.account(), null));
            JSONObject row = members.get(call.params.get("uid"));
            if (row == null || row.getIntValue("is_deleted") == 1) throw new StandInServer.ApiError(400, "no such member");
            synchronized (GroupRoutes.class) {
                members.get(call.account().uid).put("role", 0);
                members.get(call.account().uid).put("version", ++version);
                row.put("role", 1);
                row.put("version", ++version);
            }
            tellMembers(server, groupNo, row.getString("uid"));
            return ok();
        });
        // The owner mutes one member (action 1) for key seconds, or lets it speak again (action 0).
        server.route("POST", "groups/{group_no}/forbidden_with_member", call -> {
            String groupNo = call.params.get("group_no");
            Map<String, JSONObject> members = members(owned(server, groupNo, call.account(), null));
            JSONObject row = members.get(call.body.getString("member_uid"));
            if (row == null || row.getIntValue("role") == 1) throw new StandInServer.ApiError(400, "no such member");
            synchronized (GroupRoutes.class) {
                long seconds = call.body.getIntValue("action") == 1 ? call.body.getLongValue("key") : 0;
                row.put("forbidden_expir_time", seconds == 0 ? 0 : System.currentTimeMillis() / 1000 + seconds);
                row.put("version", ++version);
            }
            tellMembers(server, groupNo, row.getString("uid"));
            return ok();
        });
        server.route("DELETE", "groups/{group_no}/disband", call -> {
            String groupNo = call.params.get("group_no");
            owned(server, groupNo, call.account(), null);
            synchronized (GroupRoutes.class) {
                groups.get(server).remove(groupNo);
            }
            return ok();
        });
        // The caller's reminders newer than body.version (mentions and the like, kept per account).
        server.route("POST", "message/reminder/sync", call -> {
            long since = call.body.getLongValue("version");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : reminders(call.account())) {
                if (row.getLongValue("version") > since) rows.add(row);
            }
            return rows;
        });
        // The caller's reminders of the listed ids are done (a newer version), and its devices sync them.
        server.route("POST", "message/reminder/done", call -> {
            List<Long> ids = call.body.getJSONArray("list").toJavaList(Long.class);
            for (JSONObject row : reminders(call.account())) {
                if (!ids.contains(row.getLong("id"))) continue;
                synchronized (GroupRoutes.class) {
                    row.put("version", ++version);
                }
                row.put("done", 1);
            }
            server.im.sendCmd(call.account().uid, "syncReminders", Map.of());
            return ok();
        });
        // A removed member is answered her own row (marked deleted), so her device learns it.
        server.route("GET", "groups/{group_no}/membersync", call -> {
            JSONObject removed = removed(server, call.params.get("group_no"), call.account());
            Map<String, JSONObject> members = removed != null ? Map.of(call.account().uid, removed) : membersOf(server, call.params.get("group_no"), call.account());
            long since = Long.parseLong(call.query.getOrDefault("version", "0"));
            // The versions each account synced from, in order (what its local maximum was).
            ((List<Long>) call.account().data.computeIfAbsent("membersync_versions", k -> new java.util.concurrent.CopyOnWriteArrayList<Long>())).add(since);
            int limit = Math.max(1, intOf(call.query.get("limit"), 1000));
            List<JSONObject> rows = new ArrayList<>();
            synchronized (GroupRoutes.class) {
                for (JSONObject row : members.values()) {
                    if (row.getLongValue("version") > since) rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(a.getLongValue("version"), b.getLongValue("version")));
            return new ArrayList<>(rows.subList(0, Math.min(limit, rows.size())));
        });
    }

    /** Creates a group (or returns the existing one) on the server. */
    public static synchronized JSONObject group(StandInServer server, String groupNo, String name) {
        return groups.computeIfAbsent(server, s -> new java.util.concurrent.ConcurrentHashMap<>()).computeIfAbsent(groupNo, no -> {
            JSONObject group = new JSONObject();
            group.put("group_no", no);
            group.put("name", name);
            group.put("members", new java.util.LinkedHashMap<String, JSONObject>());
            return group;
        });
    }

    /** Adds a member with a new version and tells every member (memberUpdate); one already in the group keeps her row. */
    public static void addMember(StandInServer server, String groupNo, StandInServer.Account account) {
        List<String> told;
        synchronized (GroupRoutes.class) {
            Map<String, JSONObject> members = members(group(server, groupNo, groupNo));
            JSONObject current = members.get(account.uid);
            if (current != null && current.getIntValue("is_deleted") == 0) return;
            JSONObject row = new JSONObject();
            row.put("uid", account.uid);
            row.put("group_no", groupNo);
            row.put("name", account.name.isEmpty() ? account.username : account.name);
            row.put("remark", "");
            row.put("role", members.isEmpty() ? 1 : 0);
            row.put("status", 1);
            row.put("is_deleted", 0);
            row.put("robot", 0);
            row.put("vercode", account.uid + "@" + groupNo);
            row.put("version", ++version);
            members.put(account.uid, row);
            told = new ArrayList<>(members.keySet());
        }
        for (String uid : told) {
            server.im.sendCmd(uid, "memberUpdate", Map.of("group_no", groupNo, "uid", account.uid));
        }
    }

    /**
     * inviter invites the uids into the group, which needs the owner's approval: the invitation is
     * kept until the owner confirms it on its page, and its message (type 21, with invite_no) goes to the
     * group's other members. One who asks to join herself (a scanner, no member yet) sends it to every
     * member, the owner too.
     */
    @SuppressWarnings("unchecked")
    public static String invite(StandInServer server, String groupNo, StandInServer.Account inviter, List<String> uids) {
        String inviteNo;
        synchronized (GroupRoutes.class) {
            inviteNo = String.valueOf(++version);
            ((Map<String, Object>) group(server, groupNo, groupNo).computeIfAbsent("invites", k -> new java.util.concurrent.ConcurrentHashMap<>())).put(inviteNo, uids);
        }
        boolean asks = uids.equals(List.of(inviter.uid));
        JSONObject content = new JSONObject();
        content.put("type", 21);
        content.put("content", inviter.username + (asks ? " asks to join" : " invites " + uids.size() + " to join") + "; tap to confirm");
        content.put("invite_no", inviteNo);
        server.im.sendGroupMessage(groupNo, inviter.uid, content.toJSONString());
        return inviteNo;
    }

    /**
     * A scanned app code that is a group's QR code: an invitation of the scanning account, whose page
     * (forward "h5") it confirms itself (or, while joining needs approval, sends on to the owner); null
     * when no group has the code.
     */
    @SuppressWarnings("unchecked")
    static synchronized Map<String, Object> scanned(StandInServer server, String code, StandInServer.Call call) throws StandInServer.ApiError {
        for (JSONObject group : groups.getOrDefault(server, Map.of()).values()) {
            if (!("/v1/qrcode/" + code).equals(group.get("qrcode"))) continue;
            String inviteNo = String.valueOf(++version);
            ((Map<String, Object>) group.computeIfAbsent("invites", k -> new java.util.concurrent.ConcurrentHashMap<>())).put(inviteNo, List.of(call.account().uid));
            ((java.util.Set<String>) group.computeIfAbsent("scans", k -> java.util.concurrent.ConcurrentHashMap.newKeySet())).add(inviteNo);
            String url = server.apiUrl() + "/groups/" + group.getString("group_no") + "/invites/" + inviteNo + "/page";
            return AppRoutes.map("forward", "h5", "type", "group", "data", AppRoutes.map("url", url));
        }
        return null;
    }

    /** Whether the invitation to the group was made by a scan of its QR code; it is no scan's any more. */
    @SuppressWarnings("unchecked")
    private static synchronized boolean fromScan(StandInServer server, String groupNo, String inviteNo) {
        return ((java.util.Set<String>) groups.get(server).get(groupNo).getOrDefault("scans", new java.util.HashSet<>())).remove(inviteNo);
    }

    /** The uids of an invitation to the group, which ends when end is set; 404 when there is none. */
    @SuppressWarnings("unchecked")
    private static synchronized List<String> invitees(StandInServer server, String groupNo, String inviteNo, boolean end) throws StandInServer.ApiError {
        JSONObject group = groups.containsKey(server) ? groups.get(server).get(groupNo) : null;
        Map<String, List<String>> invites = group == null ? new java.util.HashMap<>() : (Map<String, List<String>>) group.getOrDefault("invites", new java.util.HashMap<>());
        List<String> uids = end ? invites.remove(inviteNo) : invites.get(inviteNo);
        if (uids == null) throw new StandInServer.ApiError(404, "no such invitation");
        return uids;
    }

    /** A plain HTML page of the body. */
    private static StandInServer.Raw page(String body) {
        return new StandInServer.Raw("text/html; charset=utf-8",
                ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Reminds account of a group message (a mention by publisher) and tells it with syncReminders. */
    public static void remind(StandInServer server, StandInServer.Account account, String groupNo, long messageSeq, String text, StandInServer.Account publisher) {
        remind(server, account, groupNo, messageSeq, text, publisher, 1);
    }

    /** The same with a reminder type (1 a mention, 2 a join request). */
    public static void remind(StandInServer server, StandInServer.Account account, String groupNo, long messageSeq, String text, StandInServer.Account publisher, int type) {
        JSONObject row = new JSONObject();
        synchronized (GroupRoutes.class) {
            row.put("id", ++version);
            row.put("version", version);
        }
        String messageId = server.im.messageId(account.uid, groupNo, messageSeq);
        row.put("message_id", messageId != null ? messageId : String.valueOf(messageSeq));
        row.put("channel_id", groupNo);
        row.put("channel_type", 2);
        row.put("message_seq", messageSeq);
        row.put("reminder_type", type);
        row.put("uid", account.uid);
        row.put("text", text);
        row.put("is_locate", 1);
        row.put("done", 0);
        row.put("publisher", publisher.uid);
        reminders(account).add(row);
        server.im.sendCmd(account.uid, "syncReminders", Map.of());
    }

    /** The settings that account gave the group as a member (mute, ...). */
    static JSONObject own(StandInServer.Account account, String groupNo) {
        return (JSONObject) account.data.computeIfAbsent("group_setting:" + groupNo, k -> new JSONObject());
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> reminders(StandInServer.Account account) {
        return (List<JSONObject>) account.data.computeIfAbsent("reminders", k -> new java.util.concurrent.CopyOnWriteArrayList<JSONObject>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, JSONObject> members(JSONObject group) {
        return (Map<String, JSONObject>) group.get("members");
    }

    private static synchronized Map<String, JSONObject> membersOf(StandInServer server, String groupNo, StandInServer.Account me) throws StandInServer.ApiError {
        Map<String, JSONObject> all = groups.get(server);
        JSONObject group = all == null ? null : all.get(groupNo);
        if (group == null) throw new StandInServer.ApiError(404, "no such group");
        Map<String, JSONObject> members = members(group);
        JSONObject mine = members.get(me.uid);
        if (mine == null || mine.getIntValue("is_deleted") == 1) throw new StandInServer.ApiError(400, "not a member");
        return members;
    }

    /** me's own row when the group removed it (is_deleted), else null. */
    private static synchronized JSONObject removed(StandInServer server, String groupNo, StandInServer.Account me) {
        JSONObject group = groups.containsKey(server) ? groups.get(server).get(groupNo) : null;
        JSONObject mine = group == null ? null : members(group).get(me.uid);
        return mine != null && mine.getIntValue("is_deleted") == 1 ? mine : null;
    }

    /** The group when me may change it: the owner always; other members only settings besides forbidden and invite (a null body: the whole group). */
    private static JSONObject owned(StandInServer server, String groupNo, StandInServer.Account me, JSONObject body) throws StandInServer.ApiError {
        Map<String, JSONObject> members = membersOf(server, groupNo, me);
        boolean ownerOnly = body == null || body.containsKey("forbidden") || body.containsKey("invite");
        if (ownerOnly && members.get(me.uid).getIntValue("role") != 1) {
            throw new StandInServer.ApiError(400, "only the group owner can do this");
        }
        return groups.get(server).get(groupNo);
    }

    /** The group as a member reads it (name, group_type: 1 for a group synced member by member). */
    static synchronized JSONObject info(StandInServer server, String groupNo, StandInServer.Account me) throws StandInServer.ApiError {
        membersOf(server, groupNo, me);
        return groups.get(server).get(groupNo);
    }

    /** Tells every member of the group that uid's row changed (memberUpdate). */
    private static void tellMembers(StandInServer server, String groupNo, String uid) {
        for (String to : memberUids(server, groupNo)) {
            server.im.sendCmd(to, "memberUpdate", Map.of("group_no", groupNo, "uid", uid));
        }
    }

    /** The uids of a group's current members (none for an unknown group). */
    public static synchronized List<String> memberUids(StandInServer server, String groupNo) {
        JSONObject group = groups.containsKey(server) ? groups.get(server).get(groupNo) : null;
        List<String> uids = new ArrayList<>();
        if (group != null) {
            for (JSONObject row : members(group).values()) {
                if (row.getIntValue("is_deleted") == 0) uids.add(row.getString("uid"));
            }
        }
        return uids;
    }

    /** A member's row on the server (role, version, ...). */
    public static synchronized JSONObject member(StandInServer server, String groupNo, String uid) {
        return members(groups.get(server).get(groupNo)).get(uid);
    }

    /** A group's name on the server. */
    public static synchronized String name(StandInServer server, String groupNo) {
        return groups.get(server).get(groupNo).getString("name");
    }

    /** A group's settings as last saved (empty when none). */
    public static synchronized JSONObject setting(StandInServer server, String groupNo) {
        JSONObject group = groups.containsKey(server) ? groups.get(server).get(groupNo) : null;
        return group == null ? null : (JSONObject) group.getOrDefault("setting", new JSONObject());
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
