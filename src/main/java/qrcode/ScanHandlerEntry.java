package qrcode;

/** What a "wk_scan" endpoint answers: the handler for server-resolved scan results. */
public class ScanHandlerEntry {
    public final ScanResultHandler handler;

    public ScanHandlerEntry(ScanResultHandler handler) {
        this.handler = handler;
    }
}
