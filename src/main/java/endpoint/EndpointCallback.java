package endpoint;

/** Argument handed to an endpoint; kind tells the endpoint which request it is. */
public class EndpointCallback implements Callback2 {
    public final int kind;

    public EndpointCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        return arg;
    }
}
