/*
 * Reads a variant's id, constraint set and up to four size bounds from the parser's current tag,
 * then tests sizes against those bounds. A bound that is left out or cannot be parsed stays NaN
 * and does not limit the match.
 */
package app.layout.measure;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import org.xmlpull.v1.XmlPullParser;

/** One &lt;Variant&gt; of a State: a size region and the constraint set used inside it. */
public class VariantEntry {
    public int id = -1;
    public int constraintId = -1;
    public float minWidth = Float.NaN, minHeight = Float.NaN, maxWidth = Float.NaN, maxHeight = Float.NaN;

    public VariantEntry(Context context, XmlPullParser parser) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String v = attrs.getAttributeValue(i);
            if ("id".equals(name)) id = attrs.getAttributeResourceValue(i, id);
            else if ("constraints".equals(name)) constraintId = attrs.getAttributeResourceValue(i, constraintId);
            else if ("region_widthMoreThan".equals(name)) minWidth = dim(v);
            else if ("region_heightMoreThan".equals(name)) minHeight = dim(v);
            else if ("region_widthLessThan".equals(name)) maxWidth = dim(v);
            else if ("region_heightLessThan".equals(name)) maxHeight = dim(v);
        }
    }

    private static float dim(String v) {
        if (v == null) return Float.NaN;
        try {
            // Trailing lowercase letters are cut off with no unit conversion, so "600dp" and
            // "600px" both give 600, and "12.5sp" gives 12.5.
            return Float.parseFloat(v.replaceAll("[a-z]+$", ""));
        } catch (NumberFormatException e) {
            // A value such as "wide" ends as NaN, which leaves that bound open.
            return Float.NaN;
        }
    }

    /** True when the given width and height fall inside this variant's region (NaN bounds are open). */
    public boolean matches(float width, float height) {
        // Every bound is inclusive: with minWidth 600 and maxWidth 900, widths 600 and 900 match
        // while 599 and 901 do not.
        if (!Float.isNaN(minWidth) && width < minWidth) return false;
        if (!Float.isNaN(minHeight) && height < minHeight) return false;
        if (!Float.isNaN(maxWidth) && width > maxWidth) return false;
        return Float.isNaN(maxHeight) || height <= maxHeight;
    }
}
