package app.group;

/** Receives the status of a group action request. */
public interface ActionCallback {
    void onResult(int code, String msg);
}
