package app.items;

/** A list item that can be checked in multi-select mode. */
public class SelectableItem {
    public boolean selected;
}
