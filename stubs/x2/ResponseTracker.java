// Stand-in for an obfuscated HTTP helper library (not served here): counts response codes.
package x2;

import a3.ApiResponse;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Counts how often each status code was seen. */
public final class ResponseTracker {
    public static final Map<Integer, Integer> counts = new ConcurrentHashMap<>();

    private ResponseTracker() {}

    public static void track(ApiResponse resp, int code) {
        counts.merge(code, 1, Integer::sum);
    }
}
