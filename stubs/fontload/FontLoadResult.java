// Stand-in for androidx.core (not served here): FontRequestWorker's result.
package fontload;

/** The outcome of a font request: a typeface or a failure status. */
public final class FontLoadResult {
    public final android.graphics.Typeface typeface;
    public final int status;

    public FontLoadResult(int status) {
        this.typeface = null;
        this.status = status;
    }
}
