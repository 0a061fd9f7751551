package app.sync;

/** A channel-message sync round; f() marks the round finished and runs its completion. */
public class ChannelStateList {
    private final Runnable onFinished;
    public boolean finished;

    public ChannelStateList(Runnable onFinished) { this.onFinished = onFinished; }

    public void f() {
        finished = true;
        if (onFinished != null) onFinished.run();
    }
}
