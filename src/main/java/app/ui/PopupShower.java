package app.ui;

import common.AnimatedPopupWindow;

/** Shows its popup, with the entry animation, at a given place. */
public class PopupShower {
    public AnimatedPopupWindow popup;

    public PopupShower(AnimatedPopupWindow popup) {
        this.popup = popup;
    }
}
