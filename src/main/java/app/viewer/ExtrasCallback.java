/*
 * Single-method callback that is handed an untyped ArrayList of extras.
 */
package app.viewer;

import java.util.ArrayList;

public interface ExtrasCallback {
    void onExtras(ArrayList list);
}
