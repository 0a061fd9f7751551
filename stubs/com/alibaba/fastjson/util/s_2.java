// Stand-in for fastjson internals (not served here): number conversion helpers.
package com.alibaba.fastjson.util;

import java.math.BigDecimal;

/** Number helpers used when casting JSON values to dates. */
public final class s_2 {
    private s_2() {}

    /** The decimal as a long: small scales convert exactly, others are truncated. */
    public static long c0(BigDecimal decimal) {
        if (decimal == null) return 0L;
        int scale = decimal.scale();
        if (scale >= -100 && scale <= 100) return decimal.longValue();
        return decimal.longValueExact();
    }

    /** Whether the text is an integer: digits with an optional leading sign. */
    public static boolean W(String text) {
        if (text == null || text.isEmpty()) return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '+' || c == '-') {
                if (i != 0 || text.length() == 1) return false;
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /** Two digit characters as a number (e.g. '0','7' gives 7), -1 when either is not a digit. */
    public static int e0(char tens, char ones) {
        if (tens >= '0' && tens <= '9' && ones >= '0' && ones <= '9') return (tens - '0') * 10 + (ones - '0');
        return -1;
    }
}
