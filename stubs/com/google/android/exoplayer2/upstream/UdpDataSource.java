// Stand-in for library (not served here): UdpDataSource.
package com.google.android.exoplayer2.upstream;

/** UdpDataSource and its nested types. */
public class UdpDataSource {
    /** UdpDataSourceException. */
}
