package callkit;

/** The current call as the call timeouts see it: call state (0 idle, 1 outgoing, 2 incoming, 3 connecting, 4 connected), its reset and the engine. */
public interface CallSession {
    /** Reference to the running RTC engine. */
    class EngineRef {
        public Object target;

        public EngineRef(Object target) {
            this.target = target;
        }
    }

    int getCallState();

    void resetCallState();

    EngineRef getEngineHolder();
}
