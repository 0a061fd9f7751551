package app.listener;

/** Told when an item (e.g. an album) is selected or deselected. */
public interface SelectionListener {
    void onSelectionChanged(int id, boolean selected);
}
