/*
 * Gives access to a held value and a flag for whether it is ready.
 */
package app.contract;

public interface Holder {

    Object getValue();

    boolean isReady();

    Object get();
}
