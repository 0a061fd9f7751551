// Stand-in for androidx.profileinstaller library (not served here): c_2.
package androidx.profileinstaller;

/** Profile-installer diagnostics callback: c gets a result code with its data, g a diagnostic. */
public interface c_2 {
    void c(int code, java.io.Serializable data);

    default void g() {}
}
