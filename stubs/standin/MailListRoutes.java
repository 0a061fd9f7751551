// Stand-in for the app's HTTP API (not to be had here): the users among the caller's phone contacts.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * user/maillist answers, for each contact {name, phone} whose phone an account has bound (data "zone" and
 * "phone"), that user: the contact's digits are the bound number, with its zone (or "00" and its zone) or without (or with "0").
 */
final class MailListRoutes {
    private MailListRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "user/maillist", call -> {
            StandInServer.Account me = call.account();
            JSONArray contacts = call.body.getJSONArray("contacts");
            List<JSONObject> users = new ArrayList<>();
            for (int i = 0; contacts != null && i < contacts.size(); i++) {
                JSONObject contact = contacts.getJSONObject(i);
                String digits = contact.getString("phone");
                for (StandInServer.Account account : server.accounts.values()) {
                    Object phone = account.data.get("phone");
                    Object zone = account.data.get("zone");
                    if (account != me && phone != null && (digits.equals(phone) || digits.equals(zone + "" + phone)
                            || digits.equals("00" + zone + phone) || digits.equals("0" + phone))) {
                        JSONObject user = new JSONObject();
                        user.put("uid", account.uid);
                        user.put("name", account.name);
                        user.put("contact_name", contact.getString("name"));
                        users.add(user);
                    }
                }
            }
            return users;
        });
    }
}
