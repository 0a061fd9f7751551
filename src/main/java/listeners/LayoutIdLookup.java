package listeners;

import java.util.HashMap;

/** The wallet module's data-bound layouts by tag; it has none. */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(0);

    private LayoutIdLookup() {}
}
