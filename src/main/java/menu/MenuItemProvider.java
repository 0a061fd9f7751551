package menu;

/** Supplies the popup menu item shown for a given element. */
public interface MenuItemProvider {
    Object getItem(Object element);
}
