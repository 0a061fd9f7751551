// Stand-in for androidx.constraintlayout (not served here): styleable attribute arrays.
package androidx.constraintlayout.widget;

/** Styleable arrays; StateSet has no library attributes here, so lookups find nothing. */
public final class R$styleable {
    public static final int[] StateSet = {};
    public static final int StateSet_defaultState = 0;

    private R$styleable() {}
}
