// Stand-in for ExoPlayer RTSP (not served here): RtspHeaders, the headers of an RTSP message.
package ka;

import com.google.common.collect.r2_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Immutable RTSP headers built from a header builder (app.dispatch4.TaskDispatcher of kind 15). */
public final class o_2 {
    private static final String[] STANDARD = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
    };

    /** Header name to its values, in insertion order. */
    public final Map<Object, List<Object>> a;

    public o_2(app.dispatch4.TaskDispatcher builder) {
        this.a = Collections.unmodifiableMap(new LinkedHashMap<>(((r2_2) builder.target).a));
    }

    /** The standard spelling of a header name (matched ignoring case), or the name itself. */
    public static String b(String name) {
        for (String s : STANDARD) {
            if (s.equalsIgnoreCase(name)) return s;
        }
        return name;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
