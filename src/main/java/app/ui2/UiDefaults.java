package app.ui2;

/** The default resources provider of the drawn views. */
public final class UiDefaults {
    public static final UiDefaults DEFAULT = new UiDefaults();

    private UiDefaults() {}
}
