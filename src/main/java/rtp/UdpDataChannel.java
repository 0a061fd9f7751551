package rtp;

import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.IOException;

/** UDP data channel; RTP and RTCP use two of them on adjacent ports, linked via pairedChannel. */
public class UdpDataChannel implements DataChannel {
    public final UdpDataSource dataSource = new UdpDataSource();
    /** The channel on the neighbouring port (RTCP for RTP and back), if any. */
    public UdpDataChannel pairedChannel;

    @Override
    public int getLocalPort() {
        return dataSource.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
        if (pairedChannel != null) {
            UdpDataChannel p = pairedChannel;
            pairedChannel = null;
            p.close();
        }
    }
}
