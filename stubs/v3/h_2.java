// Stand-in for Glide (not served here): options passed to decoders and encoders.
package v3;

import java.util.HashMap;
import java.util.Map;

/** Named options of a load. */
public class h_2 {
    public final Map<String, Object> values = new HashMap<>();
}
