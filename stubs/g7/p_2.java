// Stand-in for Material Components (not served here): Slider change listener.
package g7;

/** Told when a slider value changes; fromUser is false for programmatic changes. */
public interface p_2 {
    void j(float value, boolean fromUser);
}
