// Stand-in for androidx.appcompat's ToolbarActionBar (not served here): action bar backed by a toolbar.
package d;

import android.view.Window;
import android.widget.Toolbar;

/** Action bar over toolbar a, reporting panel events to window callback b. */
public class m0_2 {
    public final Toolbar a;
    public final Window.Callback b;

    public m0_2(Toolbar toolbar, Window.Callback callback) {
        this.a = toolbar;
        this.b = callback;
    }
}
