package binding;

/** A scheduler binding. */
public interface Binding {
}
