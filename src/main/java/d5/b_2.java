package d5;

/** A one-argument function with a result (app.ui3.ActionHandler kinds 10 and the language screen). */
public interface b_2 {
    Object invoke_2(Object o);
}
