package viewcommand;

import android.view.View;

/** An action performed on a view; returns whether it was handled. */
public interface ViewCommand {
    boolean perform(View view);
}
