// Stand-in for androidx.activity (not served here): a back callback that sends the host task to the background.
package androidx.activity;

import android.app.Activity;
import androidx.fragment.app.Fragment;

/** Back callback owned by a fragment or activity: instead of closing, the task moves to the back. */
public class j0_2 extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public j0_2(Object owner, int kind) { super(true); this.owner = owner; this.kind = kind; }

    @Override
    public void handleOnBackPressed() {
        Activity a = owner instanceof Fragment ? ((Fragment) owner).getActivity() : owner instanceof Activity ? (Activity) owner : null;
        if (a != null) a.moveTaskToBack(true);
    }
}
