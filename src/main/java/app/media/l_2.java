package app.media;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A readable data source: open with a spec, read bytes, close. */
public interface l_2 extends ab.l_2 {
    /** Opens the source and returns the resolved length, or -1 when unknown. */
    long j(o_2 spec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;

    /** The uri being read, or null. */
    Uri y();

    /** Response headers. */
    default Map<String, List<String>> b() {
        return Collections.emptyMap();
    }
}
