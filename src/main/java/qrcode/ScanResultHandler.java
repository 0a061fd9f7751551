package qrcode;

import java.util.HashMap;

/** Handles a scanned code the server resolved ("type" and "data"); true when it took it. */
public interface ScanResultHandler {
    boolean handle(HashMap map);
}
