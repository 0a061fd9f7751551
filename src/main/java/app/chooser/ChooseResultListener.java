package app.chooser;

import java.util.ArrayList;

/** Receives the items (e.g. channels) the user chose. */
public interface ChooseResultListener {
    void onResult(ArrayList<Object> list);
}
