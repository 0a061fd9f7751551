package app.ui.span;

/** Told to bind the list item at position into holder. */
public interface PositionListener {
    void onBindItem(ItemBridge holder, int position);
}
