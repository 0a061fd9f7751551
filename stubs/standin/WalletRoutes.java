// Stand-in for the app's wallet and red-envelope API (not served here): balances in cents, pay
// passwords, bills, envelopes with their claims, and the records of received and sent envelopes.
// An envelope not fully claimed a day after it was sent (on the clock) is refunded to its sender.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class WalletRoutes {
    private WalletRoutes() {
    }

    /** The server's clock; a test may move it on past an envelope's day. */
    public static Clock clock = Clock.systemDefaultZone();
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final AtomicLong SEQ = new AtomicLong(1000);
    private static final Random RANDOM = new Random();

    static void register(StandInServer server) {
        Map<String, JSONObject> packets = new ConcurrentHashMap<>();

        server.route("GET", "wallet/account/{uid}", call -> {
            StandInServer.Account me = call.account();
            refund(me);
            JSONObject info = new JSONObject();
            info.put("uid", me.uid);
            info.put("balance", balance(me));
            info.put("account_count", balance(me));
            info.put("password_new_set", me.data.get("wallet.paypwd") != null);
            return info;
        });

        server.route("GET", "wallet/bills", call -> {
            StandInServer.Account me = call.account();
            refund(me);
            int type = intArg(call.query.get("type"), 0);
            int page = Math.max(1, intArg(call.query.get("page_index"), 1));
            int size = Math.max(1, intArg(call.query.get("page_size"), 20));
            List<JSONObject> all = new ArrayList<>();
            List<JSONObject> bills = bills(me);
            synchronized (bills) {
                for (int i = bills.size() - 1; i >= 0; i--) {
                    long amount = bills.get(i).getLongValue("amount");
                    if (type == 0 || (type > 0 ? amount > 0 : amount < 0)) all.add(bills.get(i));
                }
            }
            Map<String, JSONArray> months = new LinkedHashMap<>();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JSONObject bill = all.get(i);
                months.computeIfAbsent(bill.getString("created_at").substring(0, 7), m -> new JSONArray()).add(bill);
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, JSONArray> e : months.entrySet()) {
                JSONObject group = new JSONObject();
                group.put("month", e.getKey());
                group.put("records", e.getValue());
                list.add(group);
            }
            JSONObject answer = new JSONObject();
            answer.put("list", list);
            return answer;
        });

        server.route("PUT", "wallet/paypassword", call -> {
            StandInServer.Account me = call.account();
            String login = call.body.getString("login_password");
            String pay = call.body.getString("pay_password");
            if (login == null || !login.equals(me.password)) throw new StandInServer.ApiError(400, "login password is wrong");
            if (pay == null || !pay.matches("\\d{6}")) throw new StandInServer.ApiError(400, "pay password must be 6 digits");
            if (!pay.equals(call.body.getString("pay_password_confirmation"))) {
                throw new StandInServer.ApiError(400, "the two pay passwords differ");
            }
            me.data.put("wallet.paypwd", pay);
            return ok();
        });

        server.route("POST", "redpacket/send", call -> {
            StandInServer.Account me = call.account();
            JSONObject b = call.body;
            String type = b.getString("type");
            long amount = b.getLongValue("amount");
            int count = b.getIntValue("count");
            int channelType = b.getIntValue("channel_type");
            String channelId = b.getString("channel_id");
            Object pwd = me.data.get("wallet.paypwd");
            if (pwd == null) throw new StandInServer.ApiError(400, "no pay password set");
            if (!pwd.equals(b.getString("password"))) throw new StandInServer.ApiError(400, "pay password is wrong");
            if (!"SINGLE".equals(type) && !"EQUAL_SPLIT".equals(type) && !"LUCKY_SPLIT".equals(type)) {
                throw new StandInServer.ApiError(400, "unknown envelope type");
            }
            if ("SINGLE".equals(type)) count = 1;
            if (count < 1) throw new StandInServer.ApiError(400, "count must be at least 1");
            if (amount < count || ("EQUAL_SPLIT".equals(type) && amount % count != 0)) {
                throw new StandInServer.ApiError(400, "each envelope needs at least 1 cent");
            }
            if (channelType == 1 && (channelId == null || channelId.equals(me.uid) || !server.accounts.containsKey(channelId))) {
                throw new StandInServer.ApiError(400, "no such receiver");
            }
            String groupName = channelType == 2 ? GroupRoutes.info(server, channelId, me).getString("name") : channelId;
            JSONObject packet = new JSONObject();
            String id = "P" + SEQ.incrementAndGet();
            synchronized (me) {
                if (balance(me) < amount) throw new StandInServer.ApiError(400, "balance is not enough");
                packet.put("packet_id", id);
                packet.put("type", type);
                packet.put("channel_id", channelId);
                packet.put("channel_type", channelType);
                packet.put("sender_uid", me.uid);
                packet.put("sender_name", me.name);
                packet.put("receiver_uid", channelType == 1 ? channelId : "");
                packet.put("total_amount", amount);
                packet.put("total_count", count);
                packet.put("remain_amount", amount);
                packet.put("remain_count", count);
                packet.put("status", "ONGOING");
                packet.put("claims", new JSONArray());
                packet.put("create_time", clock.millis());
                JSONObject meta = new JSONObject();
                meta.put("greeting", b.getString("remark"));
                packet.put("metadata", meta);
                StandInServer.Account to = channelType == 1 ? server.accounts.get(channelId) : null;
                book(me, "send_packet", -amount, id, to == null ? groupName : to.name);
            }
            packets.put(id, packet);
            sent(me).add(packet);
            server.im.sendToChannel(channelId, channelType, me.uid, message(packet).toJSONString());
            JSONObject answer = new JSONObject();
            answer.put("packetId", id);
            answer.put("packet_id", id);
            return answer;
        });

        server.route("POST", "redpacket/{packet_id}/claim", call -> {
            StandInServer.Account me = call.account();
            JSONObject packet = found(packets, call.params.get("packet_id"));
            refund(server.accounts.get(packet.getString("sender_uid")));
            long won;
            synchronized (packet) {
                JSONArray claims = packet.getJSONArray("claims");
                for (int i = 0; i < claims.size(); i++) {
                    if (me.uid.equals(claims.getJSONObject(i).getString("user_id"))) {
                        throw new StandInServer.ApiError(400, "already claimed");
                    }
                }
                if ("REFUNDED".equals(packet.getString("status"))) throw new StandInServer.ApiError(400, "the envelope has expired");
                if (packet.getIntValue("remain_count") <= 0) throw new StandInServer.ApiError(400, "the envelope is empty");
                if (packet.getIntValue("channel_type") == 1 && !me.uid.equals(packet.getString("receiver_uid"))) {
                    throw new StandInServer.ApiError(403, "this envelope is for someone else");
                }
                won = share(packet.getString("type"), packet.getLongValue("remain_amount"), packet.getIntValue("remain_count"));
                JSONObject claim = new JSONObject();
                claim.put("user_id", me.uid);
                claim.put("nickname", me.name);
                claim.put("amount", won);
                claim.put("claim_time", clock.millis() / 1000);
                claims.add(claim);
                packet.put("remain_amount", packet.getLongValue("remain_amount") - won);
                packet.put("remain_count", packet.getIntValue("remain_count") - 1);
                if (packet.getIntValue("remain_count") == 0) packet.put("status", "FINISHED");
                StandInServer.Account sender = server.accounts.get(packet.getString("sender_uid"));
                synchronized (me) {
                    book(me, "receive_packet", won, packet.getString("packet_id"), sender == null ? "" : sender.name);
                }
                JSONObject record = new JSONObject();
                record.put("senderUid", packet.getString("sender_uid"));
                record.put("senderNickname", sender == null ? "" : sender.name);
                record.put("channelId", packet.getString("channel_id"));
                record.put("channelType", packet.getIntValue("channel_type"));
                record.put("amount", won);
                record.put("claimTime", claim.getLongValue("claim_time"));
                received(me).add(record);
            }
            JSONObject view = view(packet);
            JSONObject after = new JSONObject();
            after.put("remainAmount", view.get("remain_amount"));
            after.put("remainCount", view.get("remain_count"));
            after.put("status", view.get("status"));
            after.put("claims", view.get("claims"));
            JSONObject answer = new JSONObject();
            answer.put("amount", won);
            answer.put("packet", after);
            return answer;
        });

        server.route("GET", "redpacket/received", call -> {
            StandInServer.Account me = call.account();
            return records(call, received(me), "amount");
        });

        server.route("GET", "redpacket/sent", call -> {
            StandInServer.Account me = call.account();
            refund(me);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : sent(me)) {
                JSONObject row = new JSONObject();
                row.put("amount", p.getLongValue("total_amount"));
                row.put("createTime", p.getLongValue("create_time") / 1000);
                row.put("packetType", p.getString("type"));
                row.put("packetId", p.getString("packet_id"));
                rows.add(row);
            }
            return records(call, rows, "amount");
        });

        // After redpacket/received and redpacket/sent, which it would match too.
        server.route("GET", "redpacket/{packet_id}", call -> {
            call.account();
            JSONObject packet = found(packets, call.params.get("packet_id"));
            refund(server.accounts.get(packet.getString("sender_uid")));
            return view(packet);
        });
    }

    /** Credits an account (an income bill of type recharge), as the app's operator would. */
    public static void credit(StandInServer.Account account, long cents) {
        synchronized (account) {
            book(account, "recharge", cents, "T" + SEQ.incrementAndGet(), "");
        }
    }

    /**
     * Refunds the sender's envelopes that are still ONGOING a day after they were sent: the status
     * turns REFUNDED and the unclaimed rest goes back with a refund_packet bill.
     */
    static void refund(StandInServer.Account sender) {
        if (sender == null) return;
        for (JSONObject packet : sent(sender).toArray(new JSONObject[0])) {
            synchronized (packet) {
                if (!"ONGOING".equals(packet.getString("status")) || clock.millis() - packet.getLongValue("create_time") < DAY) continue;
                packet.put("status", "REFUNDED");
                synchronized (sender) {
                    book(sender, "refund_packet", packet.getLongValue("remain_amount"), packet.getString("packet_id"), "");
                }
            }
        }
    }

    public static long balance(StandInServer.Account account) {
        Object b = account.data.get("wallet.balance");
        return b == null ? 0L : (Long) b;
    }

    /** Changes the balance and writes the bill; packet bills carry the envelope id as their number. */
    private static void book(StandInServer.Account account, String changeType, long amount, String number, String related) {
        long after = balance(account) + amount;
        account.data.put("wallet.balance", after);
        JSONObject bill = new JSONObject();
        bill.put("transaction_no", number);
        bill.put("change_type", changeType);
        bill.put("related_name", related);
        bill.put("amount", amount);
        bill.put("balance_after", after);
        bill.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(clock.millis())));
        List<JSONObject> bills = bills(account);
        synchronized (bills) {
            bills.add(bill);
        }
    }

    /**
     * The amount of the next claim, drawn when it is claimed: an equal split hands out equal shares;
     * a lucky split a random share of 1 cent up to twice the mean of what is left (leaving every
     * later claim at least 1 cent), and the last claim takes the rest, so the claims add up to
     * exactly the total.
     */
    static long share(String type, long left, int count) {
        if (count <= 1) return left;
        if (!"LUCKY_SPLIT".equals(type)) return left / count;
        long max = Math.min(left - (count - 1), 2 * (left / count));
        return max <= 1 ? 1 : 1 + (long) (RANDOM.nextDouble() * max);
    }

    private static JSONObject records(StandInServer.Call call, List<JSONObject> rows, String amountKey) {
        int page = Math.max(1, intArg(call.query.get("page_index"), 1));
        int size = Math.max(1, intArg(call.query.get("page_size"), 20));
        long total = 0;
        JSONArray list = new JSONArray();
        synchronized (rows) {
            for (JSONObject r : rows) total += r.getLongValue(amountKey);
            for (int i = rows.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) list.add(rows.get(i));
            JSONObject answer = new JSONObject();
            answer.put("list", list);
            answer.put("totalAmount", total);
            answer.put("totalCount", rows.size());
            return answer;
        }
    }

    /** The envelope message (content type 19) that the server puts into the receiver's chat (or the group's). */
    private static JSONObject message(JSONObject packet) {
        JSONObject content = new JSONObject();
        for (String key : new String[]{"packet_id", "type", "channel_id", "channel_type", "sender_uid", "status",
                "remain_amount", "remain_count", "metadata"}) {
            content.put(key, packet.get(key));
        }
        JSONObject payload = new JSONObject();
        payload.put("type", 19);
        payload.put("packet", content);
        return payload;
    }

    private static JSONObject view(JSONObject packet) {
        synchronized (packet) {
            JSONObject copy = (JSONObject) packet.clone();
            copy.put("claims", packet.getJSONArray("claims").clone());
            return copy;
        }
    }

    private static JSONObject found(Map<String, JSONObject> packets, String id) throws StandInServer.ApiError {
        JSONObject packet = id == null ? null : packets.get(id);
        if (packet == null) throw new StandInServer.ApiError(404, "no such envelope");
        return packet;
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> list(StandInServer.Account account, String key) {
        return (List<JSONObject>) account.data.computeIfAbsent(key, k -> java.util.Collections.synchronizedList(new ArrayList<JSONObject>()));
    }

    private static List<JSONObject> bills(StandInServer.Account account) {
        return list(account, "wallet.bills");
    }

    private static List<JSONObject> sent(StandInServer.Account account) {
        return list(account, "wallet.sent");
    }

    private static List<JSONObject> received(StandInServer.Account account) {
        return list(account, "wallet.received");
    }

    private static JSONObject ok() {
        JSONObject ok = new JSONObject();
        ok.put("status", 200);
        ok.put("msg", "ok");
        return ok;
    }

    private static int intArg(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
