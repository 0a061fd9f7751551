// Stand-in for ExoPlayer (not served here): data source reading content URIs.
package com.google.android.exoplayer2.upstream;

/** Content URI data source; only its failure type is used here. */
public class ContentDataSource {
    /** Failure reading a content URI. */
    public static class ContentDataSourceException extends DataSourceException {
        public ContentDataSourceException(Throwable cause, int reason) { super(cause, reason); }
    }
}
