package dsl;

/** Scope handed to a scoped receiver. */
public interface Scope {
}
