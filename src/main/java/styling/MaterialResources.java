/*
 * Resolves a colour attribute, preferring the referenced colour resource over the TypedArray's own
 * conversion.
 */
package styling;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** Reads colour attributes from styled attributes, resolving colour-state-list resources. */
public final class MaterialResources {
    private MaterialResources() {
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resId = attributes.getResourceId(index, 0);
            // Zero means there is no resource reference, as with a literal colour; that case falls
            // through to the TypedArray, which returns null for an absent attribute.
            if (resId != 0) {
                ColorStateList csl = context.getColorStateList(resId);
                if (csl != null) return csl;
            }
        }
        return attributes.getColorStateList(index);
    }
}
