// Stand-in for AndroidX ViewBinding (not served here): a generated view binding.
package c2;

import android.view.View;

/** View binding: getRoot() gives the root view. */
public interface a_2 {
    View getRoot();
}
