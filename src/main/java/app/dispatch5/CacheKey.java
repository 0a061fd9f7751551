/*
 * Value key made of a name and two flags, compared field by field; names are matched with
 * TextUtils.equals, so two null names count as equal.
 */
package app.dispatch5;

import android.text.TextUtils;

public final class CacheKey {
    public final String name;
    public final boolean flagOne;
    public final boolean flagTwo;

    public CacheKey(String key, boolean first, boolean second) {
        name = key;
        flagOne = first;
        flagTwo = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CacheKey other = (CacheKey) obj;
        return TextUtils.equals(this.name, other.name)
                && this.flagOne == other.flagOne
                && this.flagTwo == other.flagTwo;
    }

    @Override
    public int hashCode() {
        int result = com.google.common.base.c_2.e(31, 31, name);
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false; only the
        // second flag's contribution comes after a multiplication by 31.
        result = result + (flagOne ? 1231 : 1237);
        result = 31 * result + (flagTwo ? 1231 : 1237);
        return result;
    }
}
