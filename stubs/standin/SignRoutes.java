// Stand-in for the app's servers (not served here): daily sign-in and the points turnover.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each account's points, sign-in days and turnover. The reward of a sign-in grows by 5 a day of an
 * unbroken run, up to 35 from the seventh day; a missed day starts the run again.
 */
public final class SignRoutes {
    /** The server's clock; a test may move it on to another day. */
    public static Clock clock = Clock.systemDefaultZone();

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The points state of one account. */
    public static final class Points {
        public long balance;
        LocalDate lastSign;
        int run;
        /** Oldest first. */
        public final List<JSONObject> records = new ArrayList<>();
    }

    private SignRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", "sign/info", call -> {
            Points points = points(call.account());
            synchronized (points) {
                JSONObject info = new JSONObject();
                boolean signed = today().equals(points.lastSign);
                int todayRun = signed ? points.run : nextRun(points);
                info.put("isSign", signed ? 1 : 0);
                info.put("reward", reward(todayRun));
                info.put("tomorrowReward", reward(todayRun + 1));
                return info;
            }
        });
        server.route("POST", "sign/in", call -> {
            Points points = points(call.account());
            synchronized (points) {
                if (today().equals(points.lastSign)) {
                    throw new StandInServer.ApiError(400, "already signed in today");
                }
                points.run = nextRun(points);
                points.lastSign = today();
                long reward = reward(points.run);
                earn(points, points.run > 1 ? "continuous_sign" : "sign_in", reward, "");
                JSONObject answer = new JSONObject();
                answer.put("reward", reward);
                answer.put("point_count", points.balance);
                return answer;
            }
        });
        server.route("GET", "sign/turnover", call -> {
            Points points = points(call.account());
            int page = Math.max(1, intOf(call.query.get("page_index"), 1));
            int size = Math.max(1, intOf(call.query.get("page_size"), 20));
            int type = intOf(call.query.get("type"), 0);
            List<JSONObject> chosen = new ArrayList<>();
            synchronized (points) {
                for (int i = points.records.size() - 1; i >= 0; i--) {
                    JSONObject record = points.records.get(i);
                    long amount = record.getLongValue("amount");
                    if (type == 0 || (type > 0 ? amount > 0 : amount < 0)) {
                        chosen.add(record);
                    }
                }
            }
            Map<String, List<JSONObject>> months = new LinkedHashMap<>();
            for (int i = (page - 1) * size; i < Math.min(chosen.size(), page * size); i++) {
                JSONObject record = chosen.get(i);
                months.computeIfAbsent(record.getString("created_at").substring(0, 7), m -> new ArrayList<>()).add(record);
            }
            List<JSONObject> groups = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> month : months.entrySet()) {
                JSONObject group = new JSONObject();
                group.put("month", month.getKey());
                group.put("records", month.getValue());
                groups.add(group);
            }
            JSONObject answer = new JSONObject();
            answer.put("page_index", page);
            answer.put("page_size", size);
            answer.put("total", chosen.size());
            answer.put("direction", type);
            answer.put("groups", groups);
            return answer;
        });
    }

    /** An administrator's allocation (or deduction, when negative) of points, dated now. */
    public static void adjust(StandInServer.Account account, long amount, String remark) {
        Points points = points(account);
        synchronized (points) {
            earn(points, "adjustment", amount, remark);
        }
    }

    public static Points points(StandInServer.Account account) {
        return (Points) account.data.computeIfAbsent("points", k -> new Points());
    }

    private static void earn(Points points, String changeType, long amount, String remark) {
        points.balance += amount;
        JSONObject record = new JSONObject();
        record.put("transaction_no", "P" + (points.records.size() + 1));
        record.put("change_type", changeType);
        record.put("amount", amount);
        record.put("created_at", LocalDateTime.now(clock).format(TIME));
        record.put("remark", remark);
        record.put("balance_after", points.balance);
        points.records.add(record);
    }

    private static LocalDate today() {
        return LocalDate.now(clock);
    }

    /** The run that a sign-in today would make. */
    private static int nextRun(Points points) {
        return today().minusDays(1).equals(points.lastSign) ? points.run + 1 : 1;
    }

    private static long reward(int run) {
        return 5L * Math.min(run, 7);
    }

    private static int intOf(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
