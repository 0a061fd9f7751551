package holder;

/** A value with the object that owns it. */
public class ValueHolder {
    public Object owner;
    public Object data;
}
