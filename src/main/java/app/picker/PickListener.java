package app.picker;

import java.util.ArrayList;

/** Receives the items chosen in a picker. */
public interface PickListener {
    void onPicked(ArrayList<Object> list);
}
