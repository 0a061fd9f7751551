// Stand-in for androidx.lifecycle library (not served here): h0_2, MutableLiveData.
package androidx.lifecycle;

/** A live value that its owner sets. */
public class h0_2 extends d0_2 {
}
