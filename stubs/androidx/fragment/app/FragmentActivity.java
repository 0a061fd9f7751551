// Stand-in for androidx.fragment (not served here): activity that can host fragments.
package androidx.fragment.app;

/** Activity that can host fragments (see {@link f0}). */
public class FragmentActivity extends f0 {
}
