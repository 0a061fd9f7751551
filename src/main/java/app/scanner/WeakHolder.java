package app.scanner;

/**
 * WeakHolder — 持有共享的 WeakActivityRef 实例
 */
public abstract class WeakHolder {
    /**
     * One process-wide instance whose ref starts null.
     */
    public static final WeakActivityRef instance = new WeakActivityRef();
}
