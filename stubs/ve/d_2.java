// Stand-in for an obfuscated library interface (not served here): a view click listener.
package ve;

import android.view.View;

/** Told when a view is clicked. */
public interface d_2 {
    void onClick(View view);
}
