/*
 * Routes a popup menu item click to one of WKWebViewActivity's static menu handlers, passing along
 * the stored activity. The action code picks the handler: 0, 1 and 2 go to the first, second and
 * third handlers, and any other value, negatives included, falls to onOtherMenuClick.
 */
package chat.ui.click;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.entity.PopupMenuItem;

public final class WebViewMenuClickListener implements PopupMenuItem.IClick {
    public final int action;
    public final WKWebViewActivity activity;

    public WebViewMenuClickListener(WKWebViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        switch (this.action) {
            case 0:
                WKWebViewActivity.onFirstMenuClick(this.activity);
                return;
            case 1:
                WKWebViewActivity.onSecondMenuClick(this.activity);
                return;
            case 2:
                WKWebViewActivity.onThirdMenuClick(this.activity);
                return;
            default:
                WKWebViewActivity.onOtherMenuClick(this.activity);
                return;
        }
    }
}
