/*
 * Static table from layout tag strings to layout resource ids, filled once when the class loads;
 * no instances can be made.
 */
package app.chat.ui;

import java.util.HashMap;

import com.chat.uikit.R;

/** The chat kit's data-bound layouts by tag. */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
        sKeys.put("layout/act_chat_layout_0", R.layout.act_chat_layout);
        sKeys.put("layout/act_pinned_list_0", R.layout.act_pinned_list);
    }

    private LayoutIdLookup() {}
}
