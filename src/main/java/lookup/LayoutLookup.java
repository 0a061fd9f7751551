package lookup;

import java.util.HashMap;

/** The points module's data-bound layouts by tag; it has none. */
public final class LayoutLookup {
    public static final HashMap<String, Integer> ids = new HashMap<>(0);

    private LayoutLookup() {}
}
