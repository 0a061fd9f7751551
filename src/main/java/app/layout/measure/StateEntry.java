/*
 * Builds one state record from the parser's current tag, reading its id and constraint-set
 * reference as resource ids; the variant list starts empty.
 */
package app.layout.measure;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import java.util.ArrayList;
import org.xmlpull.v1.XmlPullParser;

/** One &lt;State&gt; of a StateSet: its id, its constraint set and its size variants. */
public class StateEntry {
    public int id = -1;
    public int constraintId = -1;
    public final ArrayList<VariantEntry> variants = new ArrayList<>();

    public StateEntry(Context context, XmlPullParser parser) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            // Attributes are matched by name alone; unknown ones are skipped and a missing one
            // keeps -1.
            if ("id".equals(name)) id = attrs.getAttributeResourceValue(i, id);
            else if ("constraints".equals(name)) constraintId = attrs.getAttributeResourceValue(i, constraintId);
        }
    }
}
