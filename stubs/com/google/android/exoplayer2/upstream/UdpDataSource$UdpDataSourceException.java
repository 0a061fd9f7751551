// Stand-in for ExoPlayer (not served here): UDP data source failure, named the way Java callers spell it.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** UDP data source failure (an IOException, as in ExoPlayer). */
public class UdpDataSource$UdpDataSourceException extends IOException {
    public UdpDataSource$UdpDataSourceException(Throwable cause) { super(cause); }
}
