/*
 * Holds a web-login screen's views, fixed at construction: a copy icon, an RLottieImageView, name,
 * URL and description labels, and a scan area, all under a LinearLayout root.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import org.telegram.ui.Components.RLottieImageView;

/** View binding of the screen layout: root and the views the screen uses. */
public final class WebLoginBinding implements c2.a_2 {
    public final LinearLayout root;
    public final AppCompatImageView copyIv;
    /**
     * Typed as RLottieImageView rather than a plain image view, so the screen can use its Lottie
     * features on this slot.
     */
    public final RLottieImageView imageView;
    public final TextView nameTv;
    public final LinearLayout scanLayout;
    public final TextView urlTv;
    public final TextView webLoginDescTv;

    public WebLoginBinding(LinearLayout root, AppCompatImageView copyIv, RLottieImageView imageView, TextView nameTv, LinearLayout scanLayout, TextView urlTv, TextView webLoginDescTv) {
        this.root = root;
        this.copyIv = copyIv;
        this.imageView = imageView;
        this.nameTv = nameTv;
        this.scanLayout = scanLayout;
        this.urlTv = urlTv;
        this.webLoginDescTv = webLoginDescTv;
    }

    /**
     * Returns the outer LinearLayout, not the inner scanLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
