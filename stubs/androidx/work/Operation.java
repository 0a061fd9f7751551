// Stand-in for androidx.work (not served here): the handle of an enqueue operation.
package androidx.work;

/** Returned by an enqueue. */
public class Operation {
}
