package group;

/** Receives the result of a group action. */
public interface GroupActionCallback {
    void onResult(int code, String msg);
}
