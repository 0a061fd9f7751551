// Stand-in for the R8-outlined string helpers (not served here): concatenation and debug logging shortcuts.
package android.support.v4.media.session;

import android.util.Log;

/** Outlined string-building helpers. */
public final class f_2 {
    private f_2() {}

    /** new StringBuilder(a).append(b).append(c) */
    public static StringBuilder x(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** new StringBuilder(a).append(i).append(b) */
    public static StringBuilder v(int i, String a, String b) {
        return new StringBuilder(a).append(i).append(b);
    }

    /** a + b */
    public static StringBuilder w(String a, String b) {
        return new StringBuilder(String.valueOf(a)).append(b);
    }

    public static String B(String a, String b) {
        return a + b;
    }

    /** a + b + c */
    public static String C(String a, String b, String c) {
        return a + b + c;
    }

    /** sb + a + b */
    public static String t(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** prefix + value */
    public static String l(Object value, String prefix) {
        return prefix + value;
    }

    /** Logs msg + i at debug level under tag. */
    public static void y(int i, String msg, String tag) {
        Log.d(tag, msg + i);
    }

    /** list.get(list.size() - i): the i-th item from the end. */
    public static Object e(int i, java.util.List<?> list) {
        return list.get(list.size() - i);
    }

    /** Same as e(i, list). */
    public static Object d(int i, java.util.List<?> list) {
        return list.get(list.size() - i);
    }
}
