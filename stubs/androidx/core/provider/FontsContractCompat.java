// Stand-in for androidx.core (not served here): FontsContractCompat, only the fetched font's info.
package androidx.core.provider;

import android.net.Uri;

/** Holder of FontInfo, one font a font provider answered with. */
public final class FontsContractCompat {
    private FontsContractCompat() { }

    /** One fetched font: its content uri and the provider's result code (0 = found). */
    public static class FontInfo {
        private final Uri uri;
        private final int resultCode;

        public FontInfo(Uri uri, int resultCode) {
            this.uri = uri;
            this.resultCode = resultCode;
        }

        public Uri getUri() { return uri; }

        public int getResultCode() { return resultCode; }
    }
}
