package adapter;

/** A list item that tells the adapter its view type; the same type as entity.ListItemType, under the name its callers import. */
public interface ListItemType extends entity.ListItemType {
}
