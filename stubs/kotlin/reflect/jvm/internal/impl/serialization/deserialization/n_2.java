// Stand-in for an obfuscated view binding (not served here): the chat screen's counter layout.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.chat.base.ui.components.CounterView;
import com.chat.base.ui.components.RadialProgressView;

/** The counter layout's views: root c, approve count d, approve layout e, message count f, down arrow g, new-message layout p, progress r, remind count s, remind layout u. */
public final class n_2 {
    public RelativeLayout c;
    public CounterView d;
    public FrameLayout e;
    public CounterView f;
    public AppCompatImageView g;
    public FrameLayout p;
    public RadialProgressView r;
    public CounterView s;
    public FrameLayout u;
}
