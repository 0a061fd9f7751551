package ui;

/** The account binding state shown by the settings (0 unbound). */
public final class StateManager {
    public static volatile int state;

    private StateManager() {
    }

    public static void setState(int value) {
        state = value;
    }
}
