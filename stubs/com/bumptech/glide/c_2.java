// Stand-in for an obfuscated library helper (not served here): encodes a QR code with ZXing.
package com.bumptech.glide;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/** f encodes text as a 400×400 bit matrix. */
public final class c_2 {
    private c_2() {
    }

    public static kc.b_2 f(String contents, BarcodeFormat format, Map<EncodeHintType, ?> hints) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, 400, 400, hints);
        kc.b_2 out = new kc.b_2(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) out.g(x, y);
            }
        }
        return out;
    }
}
