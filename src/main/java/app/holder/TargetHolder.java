package app.holder;

/** Holds the object a listener acts on. */
public class TargetHolder {
    public Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
