// Stand-in for androidx.work library (not served here): marker of a cancelled future.
package androidx.work.impl.utils.futures;

/** Value a cancelled future holds. */
public class a_2 {
}
