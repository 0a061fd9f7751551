/*
 * Click handler for WebContainerActivity, chosen by action code. Code 0 builds an ActionMenu for
 * the page, puts the shared menu item in it once, and attaches a FileChooserCallback as its
 * listener and a FloatWindowCallback as its callback. Codes 1 and 2 call the page's open-menu and
 * close-menu methods. Any other code resets the shared float-window helper and finishes the page.
 */
package floatwindow;

import android.view.View;

import app.callback.ActionMenu;
import com.chat.base.floating.fixed.WebContainerActivity;
import factory.MenuItemFactory;
import model.MenuItem2;
import app.floatwindow.FixedFloatHelper;

import java.util.ArrayList;

/**
 * 网页容器页面的点击监听器
 * 0：申请权限后显示悬浮窗；1、2：交给页面处理；其余：重置悬浮窗状态并关闭页面
 */
public final class FloatActionClickListener implements View.OnClickListener {

    public final int action;

    public final WebContainerActivity activity;

    /**
     * Both switch branches store the same activity, so the action code matters only in onClick.
     */
    public FloatActionClickListener(WebContainerActivity activity, int action) {
        this.action = action;

            FixedFloatHelper helper = FloatWindowHolder.helper;
        switch (action) {
            case 3:
                this.activity = activity;
                break;
            default:
        this.activity = activity;
                break;
        }
    }

    /**
     * Sets the same fields as the other constructor; the boolean is not read.
     */
    public FloatActionClickListener(WebContainerActivity activity, int action, boolean ignored) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebContainerActivity host = activity;
        switch (action) {
            case 0:
                int requestCode = WebContainerActivity.requestCode;
                ActionMenu actionMenu = new ActionMenu(host);
                MenuItem2 menuItem = MenuItemFactory.getInstance();
                ArrayList<MenuItem2> wrap = (ArrayList<MenuItem2>) actionMenu.items;
                // 先移除再添加，避免重复
            wrap.remove(menuItem);
                wrap.add(menuItem);
                // FileChooserCallback's open shows the explanation dialog, and its invoke opens
                // the file chooser; FloatWindowCallback's onResult shows the float window.
                actionMenu.listener = new FileChooserCallback(host);
                actionMenu.setCallback(new FloatWindowCallback(host));
                return;

            case 1:
                WebContainerActivity.openMenu(host);
                break;

            case 2:
                WebContainerActivity.closeMenu(host);
                break;

            default:
                int closeRequestCode = WebContainerActivity.requestCode;
                // The helper is a shared static, so this reset outlives the page; it runs before
                // finish while the activity is still alive.
                FloatWindowHolder.helper.resetRecover();
                host.finish();
                break;
        }
    }
}
