// Stand-in for ExoPlayer (not served here): UDP data source failure, named the way Java callers spell it.
package com.google.android.exoplayer2.upstream;

/** UDP data source failure. */
public class UdpDataSource$UdpDataSourceException extends RuntimeException {
    public UdpDataSource$UdpDataSourceException(Throwable cause) { super(cause); }
}
