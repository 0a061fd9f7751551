// Stand-in for the app's server (not served here): the current user's limits and counts that the
// periodic data sync reads.
package standin;

import com.alibaba.fastjson.JSONObject;

/**
 * `GET user/limit`: the caller's uid, name, username, points (the sign-in module's balance), the
 * account count (the wallet's balance in cents) and whether a pay password is set, and the limits
 * set for it (data "limit", a JSON object; none by default).
 */
public final class SyncRoutes {
    private SyncRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", "user/limit", call -> {
            StandInServer.Account account = call.account();
            WalletRoutes.refund(account);
            JSONObject answer = new JSONObject();
            answer.put("uid", account.uid);
            answer.put("name", account.name);
            answer.put("username", account.username);
            answer.put("point_count", SignRoutes.points(account).balance);
            answer.put("account_count", WalletRoutes.balance(account));
            answer.put("password_new_set", account.data.get("wallet.paypwd") != null);
            answer.put("limit", account.data.get("limit"));
            return answer;
        });
    }
}
