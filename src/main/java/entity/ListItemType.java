package entity;

/** A list item that tells the adapter its view type. */
public interface ListItemType {
    int getItemType();
}
