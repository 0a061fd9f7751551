package call;

import java.util.ArrayList;
import java.util.List;

/** Holds the latest calling state of each channel. */
public final class CallStateHolder {
    /** The channel states list. */
    public static final class StateList {
        public volatile List<Object> states = new ArrayList<>();
    }

    public static final StateList stateList = new StateList();

    private CallStateHolder() {}
}
