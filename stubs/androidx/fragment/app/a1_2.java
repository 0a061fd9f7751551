// Stand-in for androidx.fragment (not served here): a ViewModel factory.
package androidx.fragment.app;

/** Makes view models; kind says which. */
public final class a1_2 {
    public final int kind;

    public a1_2(int kind) {
        this.kind = kind;
    }
}
