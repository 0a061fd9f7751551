// Stand-in for androidx.activity (not served here): ActivityResult as seen by obfuscated callers.
package androidx.activity.result;

import android.content.Intent;

/** Same as {@link ActivityResult}; the result object handed to activity-result callbacks. */
public class b_2 extends ActivityResult {
    public b_2(int resultCode, Intent data) { super(resultCode, data); }
}
