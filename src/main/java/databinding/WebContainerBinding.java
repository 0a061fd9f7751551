package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** Views of the web container screen: page load progress bar and the back / forward buttons. */
public final class WebContainerBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final ImageView backButton;
    public final ImageView forwardButton;

    public WebContainerBinding(LinearLayout root, ProgressBar progressBar, ImageView backButton, ImageView forwardButton) {
        this.root = root;
        this.progressBar = progressBar;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
    }

    public View getRoot() { return root; }
}
