package app.media;

/** The two answers a load-error handler gives: retry or give up. */
public final class LoadErrorAction {
    public static final ElementHeader RETRY = new ElementHeader(0, 0L);
    public static final ElementHeader DONT_RETRY = new ElementHeader(-9223372036854775807L, 2, true);

    private LoadErrorAction() {
    }
}
