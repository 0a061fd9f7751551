// Stand-in for androidx.activity (not served here): untyped activity-result callback.
package androidx.activity.result;

/** Activity-result callback taking the result as a plain object. */
public interface c_2 {
    void onActivityResult(Object result);
}
