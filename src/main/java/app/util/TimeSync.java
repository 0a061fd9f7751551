/*
 * Measures the offset between the device's elapsed-time clock and network time with one SNTP
 * request to host, so network time equals elapsedRealtime plus the returned offset.
 */
package app.util;

import android.os.SystemClock;
import android.util.Log;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/** Offset between device elapsed time and NTP time, loaded once over SNTP. */
public final class TimeSync {
    public static final Object loaderLock = new Object();
    public static final Object valueLock = new Object();
    public static boolean initialized;
    public static long offsetMs;
    public static String host = "time.android.com";

    private TimeSync() {}

    public static void logInfo(String tag, String message) { Log.i(tag, message); }

    /** Asks the NTP host once and returns ntpTime - elapsedRealtime in milliseconds. */
    public static long loadOffset() throws IOException {
        // Try-with-resources closes the socket on every path, including a receive that throws
        // SocketTimeoutException after 10 seconds.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(10_000);
            byte[] buf = new byte[48];
            buf[0] = 0x1B; // LI 0, version 3, client mode
            InetAddress address = InetAddress.getByName(host);
            long sentElapsed = SystemClock.elapsedRealtime();
            // Port 123 is the NTP port; the same 48-byte buffer receives the reply, so the request
            // byte is overwritten by the server's answer.
            socket.send(new DatagramPacket(buf, buf.length, address, 123));
            DatagramPacket reply = new DatagramPacket(buf, buf.length);
            socket.receive(reply);
            long receivedElapsed = SystemClock.elapsedRealtime();
            long transmit = readTimestamp(buf, 40);
            // Adds half the round trip to the server's transmit time, assuming equal delays each
            // way: transmit 1000, sent at 50 and received at 90 give ntpNow 1020 and offset 930.
            long ntpNow = transmit + (receivedElapsed - sentElapsed) / 2;
            return ntpNow - receivedElapsed;
        }
    }

    private static long readTimestamp(byte[] b, int off) {
        long seconds = 0, fraction = 0;
        for (int i = 0; i < 4; i++) seconds = (seconds << 8) | (b[off + i] & 0xFF);
        for (int i = 4; i < 8; i++) fraction = (fraction << 8) | (b[off + i] & 0xFF);
        // Seconds since 1900 are moved to the Unix epoch by subtracting 2208988800, and the 32-bit
        // fraction scales to milliseconds, e.g. fraction 0x80000000 adds 500.
        return (seconds - 2208988800L) * 1000L + fraction * 1000L / 0x100000000L;
    }
}
