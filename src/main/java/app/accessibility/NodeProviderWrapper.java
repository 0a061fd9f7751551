/*
 * Adapts the platform's accessibility node provider to a NodeActionCallback: each query goes to
 * the callback, and the AccessibilityNode wrappers it returns are unwrapped to their
 * AccessibilityNodeInfo.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/** Platform AccessibilityNodeProvider that forwards to a NodeActionCallback. */
public class NodeProviderWrapper extends AccessibilityNodeProvider {
    public final NodeActionCallback callback;

    public NodeProviderWrapper(NodeActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNode node = callback.createNodeInfo(virtualViewId);
        // A null node from the callback means there is no such virtual view, so null goes back to
        // the platform instead of being unwrapped.
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNode node = callback.findFocus(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The callback's answer passes straight through; true tells the platform the action was
        // handled.
        return callback.performAction(virtualViewId, action, arguments);
    }
}
