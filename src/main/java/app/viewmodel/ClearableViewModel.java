/*
 * Subclass of x0_2 that holds one s_2 instance per object and a static a1_2 built with argument 1;
 * its b() override works on that instance's d and e fields.
 */
package app.viewmodel;

import androidx.collection.s_2;
import androidx.fragment.app.a1_2;
import androidx.lifecycle.x0_2;

public class ClearableViewModel extends x0_2 {
    public static final a1_2 DEFAULT_FACTORY = new a1_2(1);
    public final s_2 entries = new s_2();

    @Override
    public final void b() {
        s_2 entries = this.entries;
        int size = entries.e;
        if (size > 0) {
            // a stored entry fails the cast to the expected entry type
            entries.d[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = entries.d;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        entries.e = 0;
    }
}
