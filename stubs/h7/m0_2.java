// Stand-in for an obfuscated library class (not served here): a value driven by a slider.
package h7;

/** Holds the value last chosen by the user on a slider. */
public class m0_2 {
    public float value;

    /** Stores a user-chosen value on target. */
    public static void a(m0_2 target, float value) {
        target.value = value;
    }
}
