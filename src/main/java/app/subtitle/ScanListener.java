package app.subtitle;

import java.util.HashMap;

/** Offered a scanned QR payload; returns true when it handled it. Also a toolbar click handler. */
public interface ScanListener extends FavoriteStickerListener {
    default boolean onScanResult(HashMap<?, ?> data) { return false; }
}
