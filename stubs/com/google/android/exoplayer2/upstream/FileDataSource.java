// Stand-in for com.google library (not served here): FileDataSource.
package com.google.android.exoplayer2.upstream;

/** FileDataSource and its nested types. */
public class FileDataSource {
    /** A failure reading a local file; the cause is the underlying IO error. */
    public static class FileDataSourceException extends DataSourceException {
        public FileDataSourceException(String message, Throwable cause, int reason) { super(message, cause, reason); }
        public FileDataSourceException() { super(); }
        public FileDataSourceException(String message) { super(message); }
        public FileDataSourceException(Throwable cause) { super(cause); }
    }
}
