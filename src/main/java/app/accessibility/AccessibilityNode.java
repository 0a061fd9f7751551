package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps an AccessibilityNodeInfo handed out by a node provider. */
public class AccessibilityNode {
    public final AccessibilityNodeInfo info;

    public AccessibilityNode(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
