package app.menu;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import com.chat.base.entity.PopupMenuItem;
import java.util.List;

/** Shared holder of the app's dialog helpers; binds long-press popup menus to views. */
public final class DialogHolder {
    public static final DialogHolder instance = new DialogHolder();

    /** A long press on view shows the items as a popup menu; choosing one runs its action. */
    public void bindPopupMenu(View view, List<PopupMenuItem> items) {
        view.setOnLongClickListener(v -> {
            PopupMenu menu = new PopupMenu(v.getContext(), v);
            for (int i = 0; i < items.size(); i++) {
                menu.getMenu().add(Menu.NONE, i, i, items.get(i).text);
            }
            menu.setOnMenuItemClickListener(mi -> {
                PopupMenuItem item = items.get(mi.getItemId());
                if (item.iClick != null) item.iClick.onClick();
                return true;
            });
            menu.show();
            return true;
        });
    }
}
