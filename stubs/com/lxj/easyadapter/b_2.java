// Stand-in for EasyAdapter (not served here): b_2 is the obfuscated MultiItemTypeAdapter.
package com.lxj.easyadapter;

import java.util.ArrayList;
import java.util.List;

/** A list adapter with header views (b); e is told the data position of a clicked row. */
public class b_2<T> {
    public final List<Object> b = new ArrayList<>();
    public OnItemClick e;

    /** Click on the row at a data position (headers not counted). */
    public interface OnItemClick {
        void h(int position);
    }
}
