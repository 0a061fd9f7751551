package app.subtitle;

/** Creates items for a context and reacts when a created MenuItem is clicked. */
public interface ItemFactory {
    default Object create(Object context) { return null; }

    default void onMenuItemClick(MenuItem item) {}
}
