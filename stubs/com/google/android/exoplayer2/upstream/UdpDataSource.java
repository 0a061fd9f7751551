// Stand-in for ExoPlayer (not served here): UdpDataSource, a data source reading datagrams from a UDP socket.
package com.google.android.exoplayer2.upstream;

import app.media.DataSpec;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** UDP data source: j() opens a socket bound to the spec's host and port, read() receives datagrams. */
public class UdpDataSource {
    private final byte[] packetBuffer = new byte[2000];
    private final DatagramPacket packet = new DatagramPacket(packetBuffer, 0, packetBuffer.length);
    private DatagramSocket socket;
    private int packetRemaining;

    /** Opens the source: binds to the uri's host (any address when absent) and port (0 = any free port). */
    public long j(DataSpec spec) throws UdpDataSource$UdpDataSourceException {
        try {
            String host = spec.uri == null ? null : spec.uri.getHost();
            int port = spec.uri == null ? 0 : Math.max(spec.uri.getPort(), 0);
            InetAddress address = host == null ? null : InetAddress.getByName(host);
            socket = address == null ? new DatagramSocket(port) : new DatagramSocket(new InetSocketAddress(address, port));
            socket.setSoTimeout(8000);
            return -1;
        } catch (IOException e) {
            throw new UdpDataSource$UdpDataSourceException(e);
        }
    }

    /** Reads bytes of the current datagram, receiving the next one when it is used up. */
    public int read(byte[] buffer, int offset, int length) throws UdpDataSource$UdpDataSourceException {
        if (length == 0) return 0;
        if (packetRemaining == 0) {
            try { socket.receive(packet); } catch (IOException e) { throw new UdpDataSource$UdpDataSourceException(e); }
            packetRemaining = packet.getLength();
        }
        int n = Math.min(packetRemaining, length);
        System.arraycopy(packetBuffer, packet.getLength() - packetRemaining, buffer, offset, n);
        packetRemaining -= n;
        return n;
    }

    /** The bound local port, or -1 when not open. */
    public int getLocalPort() { return socket == null ? -1 : socket.getLocalPort(); }

    public void close() {
        if (socket != null) { socket.close(); socket = null; }
        packetRemaining = 0;
    }
}
