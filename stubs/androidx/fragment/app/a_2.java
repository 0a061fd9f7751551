// Stand-in for androidx.fragment (not served here): BackStackRecord: a fragment transaction of add/replace/remove operations.
package androidx.fragment.app;

import java.util.ArrayList;

/** Fragment transaction: d() records an operation, g() commits them all. */
public class a_2 {
    private final x0_2 manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();

    public a_2(x0_2 manager) { this.manager = manager; }

    /** Records an operation: 1 add, 2 replace, 3 remove. */
    public void d(int containerViewId, Fragment fragment, String tag, int op) { ops.add(new Object[]{containerViewId, fragment, tag, op}); }

    /** Commits: runs the recorded operations in order. */
    public int g() {
        for (Object[] o : ops) {
            int op = (Integer) o[3];
            Fragment f = (Fragment) o[1];
            if (op == 3) manager.remove(f);
            else if (op == 2) manager.replace((Integer) o[0], f, (String) o[2]);
            else manager.add((Integer) o[0], f, (String) o[2]);
        }
        ops.clear();
        return 0;
    }
}
