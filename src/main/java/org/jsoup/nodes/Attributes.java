package org.jsoup.nodes;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import androidx.camera.core.c_2;
import internal.StringUtil;
import org.jsoup.SerializationException;

/**
 * A set of attribute keys and values.
 * <p>
 * Attribute key comparisons are <b>case sensitive</b> unless a method says otherwise.
 * </p>
 */
public final class Attributes implements Iterable, Cloneable {

    /**
     * keys and e are parallel arrays: the value at index i belongs to the key at index i.
     */
    public int size = 0; // number of slots used (not capacity, which is keys.length)
    public String[] keys = new String[3];
    public Object[] e = new Object[3];


    /**
     * Grows both arrays, at least doubling once capacity is 3 or more. For example, capacity 3,
     * size 3 and minNewSize 4 give a capacity of 6. minNewSize must not be below size.
     */
    public void c(int minNewSize) {
        c_2.p(minNewSize >= size);
        int curCap = keys.length;
        if (curCap >= minNewSize) return;
        int newCap = curCap >= 3 ? size * 2 : 3;
        if (minNewSize > newCap)
            newCap = minNewSize;

        keys = Arrays.copyOf(keys, newCap);
        e = Arrays.copyOf(e, newCap);
    }

    /**
     * Get an attribute value by key.
     *
     * @param key the (case-sensitive) attribute key
     * @return the attribute value if set; or empty string if not set (or a boolean attribute).
     * @see #getIgnoreCase(String)
     */
    public String get(String key) {
        int i = indexOfKey(key);
        if (i == -1) return "";
        Object value = e[i];
        // A null value, as with a boolean attribute, is read as the empty string.
        return value == null ? "" : (String) value;
    }


    /**
     * Checks if this attribute name is defined as an Internal attribute cached in the Attributes object
     * <p>
     * A key is an Internal attribute if it starts with a / and has more characters after it.
     * </p>
     * @param key the attribute name
     * @return true if this is an Internal attribute name.
     */
    public static boolean isInternalKey(String key) {
        // A lone "/" is not internal; at least one character must follow it.
        return key != null && key.length() > 1 && key.charAt(0) == '/';
    }

    /**
     * Get an attribute value by key.
     *
     * @param key the attribute key
     * @return the first matching attribute value if set; or empty string if not set (or a boolean attribute).
     * @see #get(String)
     */
    public String getIgnoreCase(String key) {
        int i = indexOfKeyIgnoreCase(key);
        if (i == -1) return "";
        Object value = e[i];
        return value == null ? "" : (String) value;
    }

    /**
     * Adds a new attribute. Will produce duplicates if the key already exists.
     * @see Attributes#put(String, String)
     */
    public void add(String key, String value) {
        c(size + 1);
        keys[size] = key;
        e[size] = value;
        size++;
    }

    /**
     * Set a new attribute, or replace an existing one by key.
     *
     * @param key   attribute key
     * @param value attribute value
     */
    public void put(String key, String value) {
        c_2.s(key);
        int i = indexOfKey(key);
        if (i != -1)
            e[i] = value;
        else
            add(key, value);
    }

    /**
     * Set a new attribute, or replace an existing one by key.
     * @param attribute attribute
     */
    public void s(Attribute attribute) {
        // A null value is stored as the empty string, and the attribute is then bound to this set
        // as its parent.
        String val = attribute.d == null ? "" : attribute.d;
        put(attribute.key, val);
        attribute.parent = this;
    }

    /**
     * Check if these attributes are equal.
     * <p>Attributes are considered equal if they have the same keys with the same values. This has a slightly
     * different definition than {@link #hashCode()}.</p>
     * @param o  object to compare with
     * @return if the object is an Attributes with the same content.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Attributes that = (Attributes) o;
        // Matching is by key lookup, so two sets with the same pairs in a different order are
        // equal.
        if (size != that.size)return false;
        for (int i = 0; i < size; i++) {
            int thatI = that.indexOfKey(keys[i]);
            if (thatI == -1) return false;
            Object val = e[i];
            Object thatval = that.e[thatI];
            if (val == null) {
                if (thatval != null) return false;
            } else if (!val.equals(thatval))
                return false;
        }
        return true;
    }

    /**
     * Calculates the hash code for these attributes, based on the attributes' keys and values.
     * @return calculated hashcode
     */
    @Override
    public int hashCode() {
        int result = size;
        for (int i = 0; i < size; i++)
            result += java.util.Objects.hashCode(keys[i]) ^ java.util.Objects.hashCode(e[i]);
        return result;
    }

    @Override
    public Iterator iterator() {
        return new b_2(this);
    }

    public void html(final StringBuilder accum, final g_2 out) throws IOException {
        int sz = size;
        for (int i = 0; i < sz; i++) {
            // Internal keys are never serialized. Keys the output syntax cannot represent are
            // dropped. Each written attribute is preceded by a space.
            if (isInternalKey(keys[i])) continue;
            String key = Attribute.b(keys[i], out.syntax);
            if (key == null) continue; // can't write it :(
            Attribute.c(key, (String) e[i], ((Appendable) accum).append(' '), out);
        }
    }

    /**
     * Get the String representation of these attributes.
     *
     * @return string
     */
    @Override
    public String toString() {
        StringBuilder sb = StringUtil.getBuilder();
        try {
            html(sb, new h_2("").w);
        } catch(IOException exception) {
            // The IOException is rethrown unchecked, so toString never declares it.
            throw new SerializationException(exception);
        }
        return StringUtil.buildString(sb);
    }

    /**
     * Returns the index of the key, or -1 if it is not found.
     */
    public int indexOfKey(String key) {
        c_2.s(key);

        for (int i = 0; i < size; i++) {
            if (key.equals(keys[i]))
                return i;
        }
        return -1;
    }

    /**
     * Returns the index of the key ignoring case, or -1 if it is not found.
     */
    public int indexOfKeyIgnoreCase(String key) {
        c_2.s(key);
        for (int i = 0; i < size; i++) {
            if (key.equalsIgnoreCase(keys[i]))
                return i;
        }
        return -1;
    }

    /**
     * Internal method. Removes the attribute by index.
     * @param i index of attribute to remove
     */
    public void remove(int i) {
        // The index must be below size.
        if (i >= size) throw new IllegalArgumentException("Must be false");
        // Later entries shift left by one, keeping the remaining attributes in order. The vacated
        // last slot is nulled.
        int shifted = size - i - 1;
        if (shifted > 0) {
            System.arraycopy(keys, i + 1, keys, i, shifted);
            System.arraycopy(e, i + 1, e, i, shifted);
        }
        size--;
        keys[size] = null; // release hold
        e[size] = null;
    }

    @Override
    public Attributes clone() {
        Attributes clone;
        try {
            clone = (Attributes) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        clone.size = size;
        // The arrays are trimmed to size and are not shared with the original. The next add grows
        // them through c.
        clone.keys = Arrays.copyOf(keys, size);
        clone.e = Arrays.copyOf(e, size);
        return clone;
    }
}
