package app.remote;

import java.util.List;

/** Receives a list from the server (null on failure), a message and the status code. */
public interface ListCallback {
    void onListResult(List list, String message, int statusCode);
}
