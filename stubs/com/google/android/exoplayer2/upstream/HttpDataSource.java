// Stand-in for library (not served here): HttpDataSource.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** HttpDataSource and its nested types. */
public class HttpDataSource {
    /** An HTTP failure while opening (1), reading (2) or closing (3); dataSpec is the request. */
    public static class HttpDataSourceException extends DataSourceException {
        public static final int TYPE_OPEN = 1;
        public static final int TYPE_READ = 2;
        public static final int TYPE_CLOSE = 3;

        public final Object dataSpec;
        public final int type;

        public HttpDataSourceException(String message, Throwable cause, Object dataSpec, int errorCode, int type) {
            super(message, cause, errorCode);
            this.dataSpec = dataSpec;
            this.type = type;
        }

        public HttpDataSourceException(String message, Object dataSpec, int errorCode, int type) {
            this(message, null, dataSpec, errorCode, type);
        }

        public HttpDataSourceException(IOException cause, Object dataSpec, int errorCode, int type) {
            this(null, cause, dataSpec, errorCode, type);
        }

        public HttpDataSourceException() { this(null, null, null, 2000, TYPE_OPEN); }
        public HttpDataSourceException(String message) { this(message, null, null, 2000, TYPE_OPEN); }
        public HttpDataSourceException(Throwable cause) { this(null, cause, null, 2000, TYPE_OPEN); }

        /** Wraps an IOException, using 2002 for timeouts and 2001 for other network failures. */
        public static HttpDataSourceException createForIOException(IOException cause, Object dataSpec, int type) {
            int code = cause instanceof java.net.SocketTimeoutException ? 2002 : 2001;
            return new HttpDataSourceException(cause, dataSpec, code, type);
        }
    }

    /** The server answered with a content type that is not accepted. */
    public static class InvalidContentTypeException extends HttpDataSourceException {
        public final String contentType;

        public InvalidContentTypeException(String contentType, Object dataSpec) {
            super("Invalid content type: " + contentType, dataSpec, 2003, TYPE_OPEN);
            this.contentType = contentType;
        }

        public InvalidContentTypeException() { this(null, null); }
        public InvalidContentTypeException(String contentType) { this(contentType, null); }
    }

    /** The server answered with a non-2xx response code. */
    public static class InvalidResponseCodeException extends HttpDataSourceException {
        public final int responseCode;
        public final String responseMessage;

        public InvalidResponseCodeException(int responseCode, String responseMessage, IOException cause, Object dataSpec) {
            super("Response code: " + responseCode, cause, dataSpec, 2004, TYPE_OPEN);
            this.responseCode = responseCode;
            this.responseMessage = responseMessage;
        }

        public InvalidResponseCodeException(int responseCode) { this(responseCode, null, null, null); }
    }

    /** Cleartext HTTP traffic is not permitted by the network security policy. */
    public static class CleartextNotPermittedException extends HttpDataSourceException {
        public CleartextNotPermittedException(IOException cause, Object dataSpec) {
            super("Cleartext HTTP traffic not permitted", cause, dataSpec, 2007, TYPE_OPEN);
        }
    }
}
