package app.media;

/** Relative padding of a view: a start, b top, c end, d bottom. */
public class c0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
