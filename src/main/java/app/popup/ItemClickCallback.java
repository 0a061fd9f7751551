package app.popup;

/** Told which item (by index) of a popup list was chosen. */
public interface ItemClickCallback {
    void onItemClick(int position);
}
