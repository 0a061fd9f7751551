// Stand-in for ZXing (not served here): a QR code version.
package com.google.zxing.qrcode.decoder;

/** QR code version, printed as its number. */
public class g_2 {
    public final int number;

    public g_2(int number) { this.number = number; }

    @Override public String toString() { return String.valueOf(number); }
}
