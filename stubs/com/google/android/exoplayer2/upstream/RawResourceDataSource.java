// Stand-in for ExoPlayer (not served here): data source reading raw resources.
package com.google.android.exoplayer2.upstream;

/** Raw resource data source; only its failure type is used here. */
public class RawResourceDataSource {
    /** Failure reading a raw resource. */
    public static class RawResourceDataSourceException extends DataSourceException {
        public RawResourceDataSourceException(String message, Throwable cause, int reason) { super(message, cause, reason); }
    }
}
