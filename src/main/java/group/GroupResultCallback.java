package group;

/** Receives the result of a group request. */
public interface GroupResultCallback {
    void onResult(int code, String msg);
}
