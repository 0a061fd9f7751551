// Stand-in for androidx.core (not served here): ContentInfoCompat.Compat, the view of a piece of received content.
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

/** Received content: d() its source, e() its clip, i() its flags, k() the platform ContentInfo. */
public interface d_2 {
    int d();

    ClipData e();

    int i();

    ContentInfo k();
}
