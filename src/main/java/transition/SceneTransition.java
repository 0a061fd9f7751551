package transition;

import java.util.ArrayList;
import java.util.List;

/** A running scene transition; end() runs its end actions once. */
public class SceneTransition {
    private final List<Runnable> endActions = new ArrayList<>();
    private boolean ended;

    public void addEndAction(Runnable r) {
        endActions.add(r);
    }

    public void end() {
        if (ended) return;
        ended = true;
        for (Runnable r : endActions) r.run();
    }
}
