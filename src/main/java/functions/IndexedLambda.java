package functions;

/** A one-argument function bound to an owner; kind selects what it computes. */
public final class IndexedLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Object owner;
    public final int kind;

    public IndexedLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        return owner instanceof app.download.AppBridge ? ((java.util.Map) ((app.download.AppBridge) owner).state).get(key) : null;
    }
}
