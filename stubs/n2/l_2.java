// Stand-in for ExoPlayer (not served here): HttpDataSource.RequestProperties.
package n2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Request headers sent with every HTTP request of a data source. */
public class l_2 {
    private final Map<String, String> properties = new HashMap<>();

    /** Sets one header. */
    public synchronized void b(String name, String value) {
        properties.put(name, value);
    }

    /** A snapshot of the headers. */
    public synchronized Map<String, String> a() {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }
}
