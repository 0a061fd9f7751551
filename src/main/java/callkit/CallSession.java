package callkit;

/** State of the current call session: call state (0 idle, 1 outgoing, 2 incoming, 3 connecting, 4 connected) and the engine. */
public class CallSession {
    /** Reference to the running RTC engine. */
    public static class EngineRef {
        public Object target;

        public EngineRef(Object target) {
            this.target = target;
        }
    }

    public int callState;
    public EngineRef engineHolder;

    public void resetCallState() {
        callState = 0;
    }
}
