package app.dispatch4;

/** Posted to the period's handler: tries to finish preparation after tracks or seek info arrived. */
public class PeriodTask implements Runnable {
    private final StateHolder state;
    private final int kind;

    public PeriodTask(StateHolder state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        state.maybeFinishPrepare();
    }
}
