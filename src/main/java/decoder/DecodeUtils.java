package decoder;

/** Text of a decode result (a ZXing Result or plain text); null when there is none. */
public final class DecodeUtils {
    private DecodeUtils() {
    }

    public static String textOf(Object result) {
        if (result instanceof com.google.zxing.Result) return ((com.google.zxing.Result) result).getText();
        return result == null ? null : result.toString();
    }
}
