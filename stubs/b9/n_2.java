// Stand-in for an obfuscated library class (not served here): b9.n_2 is an action sheet entry; r() runs it.
package b9;

public class n_2 {
    public final Runnable action;

    public n_2(Runnable action) {
        this.action = action;
    }

    public void r() {
        action.run();
    }
}
