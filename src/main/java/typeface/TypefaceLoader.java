package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import androidx.core.provider.FontsContractCompat;

/** Builds typefaces from fonts that a font provider answered with; impl is the loader in use. */
public class TypefaceLoader {
    public static final TypefaceLoader impl = new TypefaceLoader();

    /** The typeface of the first font found in fonts (result code 0), or null when none opens. */
    public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        for (FontsContractCompat.FontInfo font : fonts) {
            if (font.getResultCode() != 0 || font.getUri() == null) continue;
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(font.getUri(), "r")) {
                if (pfd == null) continue;
                return new Typeface.Builder(pfd.getFileDescriptor()).build();
            } catch (Exception e) {
                continue;
            }
        }
        return null;
    }
}
