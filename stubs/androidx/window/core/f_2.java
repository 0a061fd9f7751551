// Stand-in for androidx.window library (not served here): f_2.
package androidx.window.core;

/** f_2 (library internal; only referenced by type here). */
public class f_2 {
}
