package app.menu;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import com.chat.base.entity.PopupMenuItem;
import java.util.List;

/** Shared holder of the app's dialog helpers; binds long-press popup menus to views. */
public final class DialogHolder {
    public static final DialogHolder instance = new DialogHolder();
    /** The confirm dialog and the menu popup are served by the same holder. */
    public static final DialogHolder confirmDialog = instance;
    public static final DialogHolder menuDialog = instance;

    /** Confirm dialog with a cancel (0) and a confirm (1) button. */
    public void show(android.content.Context context, String title, String content, boolean cancelable,
                     String cancelText, String okText, utils.DialogClickListener listener) {
        utils.DialogUtils.showDialog(context, title, content, cancelable, cancelText, okText, listener);
    }

    /** Pops up items (PopupMenuItem rows or plain labels) at anchor; choosing a PopupMenuItem runs its action. */
    public void show(View anchor, List<?> items) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof PopupMenuItem) menu.getMenu().add(Menu.NONE, i, i, ((PopupMenuItem) item).text);
            else menu.getMenu().add(Menu.NONE, i, i, String.valueOf(item));
        }
        menu.setOnMenuItemClickListener(mi -> {
            Object item = items.get(mi.getItemId());
            if (item instanceof PopupMenuItem && ((PopupMenuItem) item).iClick != null) ((PopupMenuItem) item).iClick.onClick();
            return true;
        });
        menu.show();
    }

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
