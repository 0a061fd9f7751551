package app.config;

/** Names of the JSON keys the serializer writes first. */
public final class Keys {
    public static final String[] names = new String[0];

    private Keys() {}
}
