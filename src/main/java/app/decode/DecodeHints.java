/*
 * Builds shared ZXing hint maps once, during class initialization, all through applyHints, so each
 * map gets the same TRY_HARDER and UTF-8 entries and they differ only in their POSSIBLE_FORMATS
 * list. Three maps are kept in fields: allFormatHints with seventeen formats, qrHints with QR
 * only, and productHints with QR, UPC-A, EAN-13 and Code 128.
 */
package app.decode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

public abstract class DecodeHints {
    /**
     * Created at declaration but filled only later in the static block, after qrHints is built.
     */
    public static final EnumMap allFormatHints = new EnumMap(DecodeHintType.class);
    public static final EnumMap qrHints;
    public static final EnumMap productHints;

    /**
     * Overwrites any existing values for its three keys; the format list is stored by reference,
     * not copied, so later changes to that list show up in the map.
     */
    public static void applyHints(EnumMap map, List formats) {
        map.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    static {
        EnumMap m;
        BarcodeFormat f;

        // CODE_128-only map; built but not kept
        m = new EnumMap(DecodeHintType.class);
        f = BarcodeFormat.CODE_128;
        applyHints(m, Collections.singletonList(f));

        // qrHints
        m = new EnumMap(DecodeHintType.class);
        f = BarcodeFormat.QR_CODE;
        applyHints(m, Collections.singletonList(f));
        qrHints = m;

        // The first two maps are built but not kept
        EnumMap emptyMap1 = new EnumMap(DecodeHintType.class);
        EnumMap emptyMap2 = new EnumMap(DecodeHintType.class);
        EnumMap emptyMap3 = new EnumMap(DecodeHintType.class);
        ArrayList l = new ArrayList();

        // allFormatHints — all formats
        l.add(BarcodeFormat.AZTEC);
        l.add(BarcodeFormat.CODABAR);
        l.add(BarcodeFormat.CODE_39);
        l.add(BarcodeFormat.CODE_93);
        l.add(BarcodeFormat.CODE_128);
        l.add(BarcodeFormat.DATA_MATRIX);
        l.add(BarcodeFormat.EAN_8);
        l.add(BarcodeFormat.EAN_13);
        l.add(BarcodeFormat.ITF);
        l.add(BarcodeFormat.MAXICODE);
        l.add(BarcodeFormat.PDF_417);
        l.add(BarcodeFormat.QR_CODE);
        l.add(BarcodeFormat.RSS_14);
        l.add(BarcodeFormat.RSS_EXPANDED);
        l.add(BarcodeFormat.UPC_A);
        l.add(BarcodeFormat.UPC_E);
        l.add(BarcodeFormat.UPC_EAN_EXTENSION);
        applyHints(allFormatHints, l);

        // 1D formats only
        l = new ArrayList();
        l.add(BarcodeFormat.CODABAR);
        l.add(BarcodeFormat.CODE_39);
        l.add(BarcodeFormat.CODE_93);
        l.add(BarcodeFormat.CODE_128);
        l.add(BarcodeFormat.EAN_8);
        l.add(BarcodeFormat.EAN_13);
        l.add(BarcodeFormat.ITF);
        l.add(BarcodeFormat.RSS_14);
        l.add(BarcodeFormat.RSS_EXPANDED);
        l.add(BarcodeFormat.UPC_A);
        l.add(BarcodeFormat.UPC_E);
        l.add(BarcodeFormat.UPC_EAN_EXTENSION);
        applyHints(emptyMap1, l);

        // 2D formats only
        l = new ArrayList();
        l.add(BarcodeFormat.AZTEC);
        l.add(BarcodeFormat.DATA_MATRIX);
        l.add(BarcodeFormat.MAXICODE);
        l.add(BarcodeFormat.PDF_417);
        l.add(BarcodeFormat.QR_CODE);
        applyHints(emptyMap2, l);

        // productHints — 4 formats
        l = new ArrayList();
        l.add(BarcodeFormat.QR_CODE);
        l.add(BarcodeFormat.UPC_A);
        l.add(BarcodeFormat.EAN_13);
        l.add(BarcodeFormat.CODE_128);
        applyHints(emptyMap3, l);
        // productHints points at the map just filled, so its POSSIBLE_FORMATS holds exactly the
        // four formats above, in that order.
        productHints = emptyMap3;
    }
}
