package lifecycle;

import java.util.HashMap;

/** The app module's data-bound layouts by tag; it has none. */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

    private LayoutIdLookup() {}
}
