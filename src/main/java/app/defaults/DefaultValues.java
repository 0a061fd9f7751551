package app.defaults;

/** The serializer's default values, one shared instance. */
public final class DefaultValues {
    public static final DefaultValues instance = new DefaultValues();

    private DefaultValues() {}
}
