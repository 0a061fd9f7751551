package app.subtitle;

/** Data to forward to a chat chosen later, with the kind of data it is. */
public class ForwardTarget {
    public Object data;
    public int kind;

    public ForwardTarget(Object data, int kind) {
        this.data = data;
        this.kind = kind;
    }
}
