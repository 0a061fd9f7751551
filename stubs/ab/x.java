// Stand-in for ExoPlayer (not served here): DefaultHttpDataSource, reads a uri over HTTP.
package ab;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** HTTP data source on HttpURLConnection with a user agent, a timeout and extra request headers. */
public class x extends app.media.g_2 implements app.media.a0_2 {
    private final String userAgent;
    private final int timeoutMs;
    private final n2.l_2 requestProperties;
    private HttpURLConnection connection;
    private InputStream stream;
    private Uri uri;

    public x(String userAgent, int timeoutMs, n2.l_2 requestProperties) {
        super(true);
        this.userAgent = userAgent;
        this.timeoutMs = timeoutMs;
        this.requestProperties = requestProperties;
    }

    @Override
    public long j(app.media.o_2 spec) throws IOException {
        uri = spec.a;
        connection = (HttpURLConnection) new URL(spec.a.toString()).openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
        if (requestProperties != null) {
            for (Map.Entry<String, String> e : requestProperties.a().entrySet()) {
                connection.setRequestProperty(e.getKey(), e.getValue());
            }
        }
        if (spec.e != 0 || spec.f != -1) {
            connection.setRequestProperty("Range", "bytes=" + spec.e + "-" + (spec.f == -1 ? "" : String.valueOf(spec.e + spec.f - 1)));
        }
        int code = connection.getResponseCode();
        // Any non-2xx answer throws a plain IOException in this stub, where ExoPlayer's
        // DefaultHttpDataSource throws its InvalidResponseCodeException.
        if (code < 200 || code > 299) {
            close();
            throw new IOException("HTTP " + code + " for " + spec.a);
        }
        // In this stub a 200 answer to a ranged request is read from byte 0, while
        // DefaultHttpDataSource skips ahead to the requested position itself.
        stream = connection.getInputStream();
        long length = connection.getContentLengthLong();
        return spec.f != -1 ? spec.f : length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        return stream.read(buffer, offset, length);
    }

    @Override
    public void close() throws com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException {
        try {
            if (stream != null) stream.close();
        } catch (IOException e) {
            throw new com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException(e, null, 2000, com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException.TYPE_CLOSE);
        } finally {
            stream = null;
            if (connection != null) connection.disconnect();
            connection = null;
        }
    }

    @Override
    public Uri y() {
        return uri;
    }

    @Override
    public Map<String, List<String>> b() {
        return connection == null ? super.b() : connection.getHeaderFields();
    }
}
