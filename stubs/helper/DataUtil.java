// Stand-in for jsoup (not served here): charset defaults.
package helper;

import java.nio.charset.Charset;

public final class DataUtil {
    private DataUtil() {}

    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
}
