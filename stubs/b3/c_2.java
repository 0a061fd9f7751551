// Stand-in for ExoPlayer's CeaUtil (not served here): hands CEA-608/708 caption data to track outputs.
package b3;

/** Consumes the cc_data of an ATSC A/53 user data packet. */
public final class c_2 {
    private c_2() {}

    /**
     * Reads the cc_data header (process flag and cc_count). Packets without the process flag or
     * without outputs are skipped; the caption bytes themselves are not decoded here.
     */
    public static void i(long presentationTimeUs, app.floatwindow.x packet, g9.w_2[] outputs) {
        if (outputs == null || outputs.length == 0 || packet.a() < 1) return;
        int flags = packet.v();
        boolean process = (flags & 0x40) != 0;
        int ccCount = flags & 0x1F;
        if (!process || ccCount == 0) return;
    }
}
