/*
 * Holds the single shared CallEngine; both fields name the same object.
 */
package app.camera;

public abstract class CallEngineHolder {
    public static final CallEngine instance = new CallEngine();
    public static final CallEngine engine = instance;
}
