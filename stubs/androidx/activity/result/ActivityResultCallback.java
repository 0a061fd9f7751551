// Stand-in for androidx.activity (not served here): receives an activity result.
package androidx.activity.result;

/** Called with the parsed result of a launched request. */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
