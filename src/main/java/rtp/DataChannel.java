package rtp;

import java.io.Closeable;

/** An open transport channel for RTP/RTCP data, bound to a local port. */
public interface DataChannel extends Closeable {
    int getLocalPort();
}
