// Stand-in for CameraX (not served here): OptionsBundle: a map of config options.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/** Config options keyed by option keys; v() sets one, r() copies a bundle. */
public class e1_2 {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    public void v(Object key, Object value) { options.put(key, value); }

    public Object get(Object key) { return options.get(key); }

    public static e1_2 r(e1_2 source) { e1_2 copy = new e1_2(); copy.options.putAll(source.options); return copy; }
}
