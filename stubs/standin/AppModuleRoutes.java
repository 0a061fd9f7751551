// Stand-in for the app's servers (not to be had here): the optional app modules the server offers.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * GET common/appmodule: the modules the server offers, each {sid, name, desc, status} (status 2
 * is on for everyone, 0 off, 1 the user's choice).
 */
public final class AppModuleRoutes {
    private static final Map<StandInServer, List<JSONObject>> MODULES = Collections.synchronizedMap(new WeakHashMap<>());

    private AppModuleRoutes() {
    }

    static void register(StandInServer server) {
        MODULES.put(server, Collections.synchronizedList(new ArrayList<>()));
        server.route("GET", "common/appmodule", call -> new ArrayList<>(MODULES.get(server)));
    }

    /** Offers a module (or changes the one of that sid). */
    public static void offer(StandInServer server, String sid, String name, String desc, int status) {
        List<JSONObject> modules = MODULES.get(server);
        synchronized (modules) {
            modules.removeIf(m -> sid.equals(m.getString("sid")));
            JSONObject module = new JSONObject();
            module.put("sid", sid);
            module.put("name", name);
            module.put("desc", desc);
            module.put("status", status);
            modules.add(module);
        }
    }
}
