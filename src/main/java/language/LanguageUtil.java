package language;

import java.util.Locale;

/** Language helpers for the API headers. */
public final class LanguageUtil {
    private LanguageUtil() {}

    /** Whether the system locale is Chinese. */
    public static boolean isSystemChinese() {
        return "zh".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }
}
