package z1;

/** The handler an {@link i0_2} works on: three item actions (d, c, f) and two without an item (b, e). */
public interface h0_2 {
    void d(j0_2 item);

    void c(j0_2 item);

    void f(j0_2 item);

    void b();

    void e();
}
