package app.result;

import java.util.ArrayList;

/** Receives a list result and permission outcomes. */
public interface ResultListener {
    default void onResult(ArrayList<Object> list) {}

    default void onGranted(boolean granted) {}

    default void onDenied() {}
}
