// Stand-in for ExoPlayer (not served here): data source reading app assets.
package com.google.android.exoplayer2.upstream;

/** Asset data source; only its failure type is used here. */
public class AssetDataSource {
    /** Failure reading an asset. */
    public static class AssetDataSourceException extends DataSourceException {
        public AssetDataSourceException(Throwable cause, int reason) { super(cause, reason); }
    }
}
