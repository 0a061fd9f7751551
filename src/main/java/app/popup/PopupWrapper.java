package app.popup;

/** Holds the popup view a deferred popup action works on. */
public class PopupWrapper {
    public Object popupView;

    public PopupWrapper(Object popupView) {
        this.popupView = popupView;
    }
}
