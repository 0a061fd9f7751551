// Stand-in for androidx.profileinstaller library (not served here): c_2.
package androidx.profileinstaller;

/** c_2 callback interface. */
public interface c_2 {
}
