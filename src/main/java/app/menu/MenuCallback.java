package app.menu;

/** Callbacks of a player/menu host that only some implementers answer. */
public interface MenuCallback {
    default void setVolume(float volume, boolean apply) {
    }

    default Iterable<?> getSuperclassesOf(Object node) {
        return java.util.Collections.emptyList();
    }
}
