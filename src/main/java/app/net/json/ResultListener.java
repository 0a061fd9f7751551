package app.net.json;

/** Maps a request result to a value (a function-style callback). */
public interface ResultListener {
    Object invoke(Object result);
}
