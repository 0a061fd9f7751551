package app.dispatch2;

/** Popup options in their short-named form; the named PopupConfig fields are the ones popups read. */
public class q_2 extends PopupConfig {
    public boolean a, b, c, d, i, k, l, m, p, q, r;
    public Object e, f;
    public float h;
    public int n;
}
