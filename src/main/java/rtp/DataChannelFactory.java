package rtp;

import com.google.android.exoplayer2.upstream.UdpDataSource$UdpDataSourceException;

/** Creates and opens a data channel on a port (0 = any). */
public interface DataChannelFactory {
    DataChannel createAndOpenDataChannel(int port) throws UdpDataSource$UdpDataSourceException;
}
