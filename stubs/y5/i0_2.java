// Stand-in for a permission library (not served here): result of a permission request.
package y5;

/** Told whether the requested permission was granted. */
public interface i0_2 {
    void onResult(boolean granted);
}
