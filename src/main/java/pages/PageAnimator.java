package pages;

import android.view.View;

/** Animates a page; the page's overlay view is hidden when the animation ends. */
public class PageAnimator {
    /** The animated page and its overlay. */
    public static class Page {
        public View overlayView;
    }

    public final Page page = new Page();
}
