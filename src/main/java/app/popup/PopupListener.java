/*
 * Callback contract for when a popup view shows, is cancelled, or dismisses.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;

public interface PopupListener {
    void onShow(BasePopupView view);
    void onCancel();
    void onDismiss();
}
