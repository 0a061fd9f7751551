package app.media;

/** Base of data sources; remembers whether it reads from the network. */
public abstract class g_2 implements l_2 {
    public final boolean isNetwork;

    protected g_2(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }
}
