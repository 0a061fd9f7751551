package app.net.json;

/** Receives the server code and message of a failed request. */
public interface ErrorListener {
    void onError2(int code, String msg);
}
