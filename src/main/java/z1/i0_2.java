package z1;

/** Does its action on a handler with an item (app.ui3.ActionHandler picks it by kind). */
public interface i0_2 {
    void a(h0_2 handler, j0_2 item);
}
