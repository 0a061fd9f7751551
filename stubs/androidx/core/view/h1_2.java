// Stand-in for androidx.core (not served here): ViewCompat helpers: insets listener, root insets and accessibility actions.
package androidx.core.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import java.util.WeakHashMap;

/** View helpers: h() root insets, r() insets listener, l()/i()/n() accessibility actions. */
public final class h1_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private h1_2() {}

    public static r2_2 h(View view) {
        android.view.WindowInsets w = view.getRootWindowInsets();
        return w == null ? null : new r2_2(w);
    }

    public static void r(View view, b0_2 listener) {
        if (listener == null) { view.setOnApplyWindowInsetsListener(null); return; }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            r2_2 out = listener.p(v, new r2_2(insets));
            return out == null ? insets : out.insets;
        });
    }

    /** Removes an accessibility action from the view. */
    public static void l(int actionId, View view) {
        java.util.List<Object[]> list = actions(view);
        list.removeIf(o -> (Integer) o[0] == actionId);
    }

    /** Notifies accessibility of a content change. */
    public static void i(int changeType, View view) {
        if (view.getParent() != null) view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeType);
    }

    /** Adds an accessibility action; performing it runs command (a Runnable or View.OnClickListener). */
    public static void n(View view, Object actionObj, CharSequence label, Object command) {
        AccessibilityNodeInfo.AccessibilityAction action;
        if (actionObj instanceof AccessibilityNodeInfo.AccessibilityAction) action = (AccessibilityNodeInfo.AccessibilityAction) actionObj;
        else {
            int id;
            try { id = (Integer) actionObj.getClass().getMethod("getId").invoke(actionObj); } catch (Exception e) { return; }
            action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        }
        // Appended without first dropping an earlier action of the same id, unlike the library,
        // which replaces it.
        actions(view).add(new Object[]{action.getId(), action, command});
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                for (Object[] o : actions(host)) info.addAction((AccessibilityNodeInfo.AccessibilityAction) o[1]);
            }

            @Override public boolean performAccessibilityAction(View host, int id, android.os.Bundle args) {
                for (Object[] o : actions(host)) if ((Integer) o[0] == id) {
                    // Only Runnable and OnClickListener commands run in this stub, yet any
                    // matching action still reports true; the library calls the command's perform
                    // method and returns its result.
                    if (o[2] instanceof Runnable) ((Runnable) o[2]).run();
                    else if (o[2] instanceof View.OnClickListener) ((View.OnClickListener) o[2]).onClick(host);
                    return true;
                }
                return super.performAccessibilityAction(host, id, args);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<Object[]> actions(View view) {
        Object l = a.get(view);
        if (!(l instanceof java.util.List)) { l = new java.util.ArrayList<Object[]>(); a.put(view, l); }
        return (java.util.List<Object[]>) l;
    }
}
