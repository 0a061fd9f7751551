// Stand-in for AppCompat (not served here): ToolbarActionBar's toolbar and window callback pair.
package d;

import android.view.Window;
import android.widget.Toolbar;

/** The action bar's toolbar (a) and the window callback (b) that receives its panel events. */
public class m0_2 {
    public final Toolbar a;
    public final Window.Callback b;

    public m0_2(Toolbar toolbar, Window.Callback callback) {
        this.a = toolbar;
        this.b = callback;
    }
}
