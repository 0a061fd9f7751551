// Stand-in for Material Components (not served here): the checkable group behind a chip group.
package com.google.android.material.internal;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps which chips are checked: one at a time when single; e keeps one checked when set. */
public class a_2 {
    public final Set<Integer> checked = new LinkedHashSet<>();
    public boolean single = true;
    /** Selection required: the last checked chip cannot be unchecked. */
    public boolean e;
    /** Told when the checked set changed. */
    public Runnable listener;

    /** Checks the chip; false when it was checked already. */
    public boolean a(android.widget.CompoundButton chip) {
        if (!checked.add(chip.getId())) return false;
        if (single) checked.retainAll(java.util.Collections.singleton(chip.getId()));
        return true;
    }

    /** Unchecks the chip unless it is the last one and a selection is required. */
    public boolean e(android.widget.CompoundButton chip, boolean required) {
        if (!checked.contains(chip.getId())) return false;
        if (required && checked.size() == 1) {
            chip.setChecked(true);
            return false;
        }
        return checked.remove(chip.getId());
    }

    public void d() {
        if (listener != null) listener.run();
    }
}
