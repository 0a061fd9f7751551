package app.ui2;

/** Told whether an operation succeeded. */
public interface ResultListener {
    void onResult(boolean success);
}
