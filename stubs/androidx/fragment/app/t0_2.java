// Stand-in for androidx.activity (not served here): activity-result contracts (2 = request permissions, 3 = start activity for result).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.activity.result.b_2;

/** Activity-result contract: kind 2 requests permissions (String[] in, Map out), other kinds start an Intent. */
public final class t0_2 {
    public final int kind;

    public t0_2(int kind) { this.kind = kind; }

    public boolean isPermissionRequest() { return kind == 2 || kind == 1; }

    public Intent createIntent(Context context, Object input) { return (Intent) input; }

    public Object parseResult(int resultCode, Intent data) { return new b_2(resultCode, data); }

    public Object parsePermissions(String[] permissions, int[] grants) {
        Map<String, Boolean> out = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) out.put(permissions[i], i < grants.length && grants[i] == 0);
        if (kind == 1) return permissions.length > 0 && Boolean.TRUE.equals(out.get(permissions[0]));
        return out;
    }
}
