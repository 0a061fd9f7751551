package app.accessibility;

import android.os.Bundle;

/** Supplies virtual accessibility nodes and performs their actions. */
public interface NodeActionCallback {
    AccessibilityNode createNodeInfo(int virtualViewId);

    AccessibilityNode findFocus(int focusType);

    boolean performAction(int virtualViewId, int action, Bundle arguments);
}
