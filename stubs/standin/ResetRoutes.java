// Stand-in for the app's HTTP API (not to be had here): a forgotten login password, reset through
// a code sent to the account's bound phone.
package standin;

import java.util.concurrent.ThreadLocalRandom;

/**
 * user/sms/forgetpwd sends a code to the account whose bound zone and phone (data "zone",
 * "phone") match; the code is kept in data "reset_code". user/pwdforget sets the new password
 * ("pwd") when the code matches.
 */
final class ResetRoutes {
    private ResetRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "user/sms/forgetpwd", call -> {
            StandInServer.Account account = byPhone(server, call);
            account.data.put("reset_code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
            return LoginRoutes.ok();
        });
        server.route("POST", "user/pwdforget", call -> {
            StandInServer.Account account = byPhone(server, call);
            Object code = account.data.get("reset_code");
            if (code == null || !code.equals(call.body.getString("code"))) {
                throw new StandInServer.ApiError(400, "wrong verification code");
            }
            account.data.remove("reset_code");
            account.password = call.body.getString("pwd");
            return LoginRoutes.ok();
        });
    }

    private static StandInServer.Account byPhone(StandInServer server, StandInServer.Call call) throws StandInServer.ApiError {
        String zone = call.body.getString("zone");
        String phone = call.body.getString("phone");
        for (StandInServer.Account account : server.accounts.values()) {
            if (phone != null && phone.equals(account.data.get("phone")) && zone != null && zone.equals(account.data.get("zone"))) {
                return account;
            }
        }
        throw new StandInServer.ApiError(400, "phone not registered");
    }
}
