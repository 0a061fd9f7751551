package ui;

/** The account binding state shown by the settings (0 unbound). */
public final class StateManager {
    public static volatile int state;
    /** The screen showing the binding, told the unbind answer (QrCodeProcessor.onClick(1)). */
    public static volatile appmodules.BubblePopupHost host;

    private StateManager() {
    }

    public static void setState(int value) {
        state = value;
    }
}
