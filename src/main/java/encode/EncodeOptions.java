package encode;

import java.util.HashMap;
import java.util.Map;

/** Options for encoding a resource to a file. */
public class EncodeOptions {
    public final Map<String, Object> values = new HashMap<>();
}
