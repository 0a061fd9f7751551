/*
 * Shares one layout-change listener across four targets chosen by kind: a PreviewView, a
 * CarouselLayoutManager, a StyledPlayerControlView, or by default an OverlayState. The first three
 * branches act only when size or bounds change. The overlay branch recomputes its compact flag on
 * every layout from the root's inner size and the measured child views, but posts OverlayRunnable
 * work to the view only when the flag flips or the width changes.
 */
package app.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.camera.view.PreviewView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.carousel.CarouselLayoutManager;

import app.dispatch3.DispatchRunnable;
import app.overlay.OverlayRunnable;
import app.overlay.OverlayState;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // i starts as 1 and is reused: first as the OverlayRunnable code posted on a compact
        // change, then as a flag for whether the width changed.
        int i = 1;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                PreviewView.ImplementationMode implementationMode = PreviewView.y;
                PreviewView previewView = (PreviewView) obj;
                previewView.getClass();
                // Only a size change counts here; a move with unchanged width and height is
                // ignored.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.a();
                    com.google.android.material.sidesheet.a_2.d();
                    previewView.getViewPort();
                    return;
                }
                return;
            case 1:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                carouselLayoutManager.getClass();
                // Unlike the other branches, any bound change, including a pure move, posts
                // DispatchRunnable code 12.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new DispatchRunnable(carouselLayoutManager, 12));
                    return;
                }
                return;
            case 2:
                float[] fArr = StyledPlayerControlView.K0;
                StyledPlayerControlView styledPlayerControlView = (StyledPlayerControlView) obj;
                styledPlayerControlView.getClass();
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    PopupWindow popupWindow = styledPlayerControlView.w;
                    // The popup is repositioned only while it is showing. With a control width of
                    // 1000, popup width 300 and x 20, the x offset is 680 and the y offset raises
                    // it by its own height plus 20; -1 keeps its current size.
                    if (popupWindow.isShowing()) {
                        styledPlayerControlView.q();
                        popupWindow.update(view, (styledPlayerControlView.getWidth() - popupWindow.getWidth()) - styledPlayerControlView.x, (-popupWindow.getHeight()) - styledPlayerControlView.x, -1, -1);
                        return;
                    }
                    return;
                }
                return;
            default:
                OverlayState overlayState = (OverlayState) obj;
                View view2 = overlayState.rootView;
                // The root's inner size, inside its padding, is the space the overlay parts must
                // fit into.
                int width = (view2.getWidth() - view2.getPaddingLeft()) - view2.getPaddingRight();
                int height = (view2.getHeight() - view2.getPaddingBottom()) - view2.getPaddingTop();
                View view3 = overlayState.mainView;
                int c = OverlayState.widthOf(view3);
                int paddingLeft = view3 == null ? 0 : view3.getPaddingLeft() + view3.getPaddingRight();
                // i2 is the main view's widthOf result minus its horizontal padding; a missing
                // main view counts as 0 padding.
                int i2 = c - paddingLeft;
                // Height of the main view including its vertical margins
                int mainHeight = 0;
                if (view3 != null) {
                    mainHeight = view3.getHeight();
                    ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        mainHeight += params.topMargin + params.bottomMargin;
                    }
                }
                int paddingTop = view3 == null ? 0 : view3.getPaddingTop() + view3.getPaddingBottom();
                int i3 = mainHeight - paddingTop;
                int c2 = OverlayState.widthOf(overlayState.leadingView);
                // The needed width is the larger of the main content width and the leading plus
                // trailing widths.
                int max = Math.max(i2, OverlayState.widthOf(overlayState.trailingView) + c2);
                View view4 = overlayState.barView;
                // Height of the bar view including its vertical margins
                int barHeight = 0;
                if (view4 != null) {
                    barHeight = view4.getHeight();
                    ViewGroup.LayoutParams layoutParams = view4.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        barHeight += params.topMargin + params.bottomMargin;
                    }
                }
                // Compact unless both fit: an inner area of 1000x800 with needed width 900, bar
                // 100 and main 400 gives 800 > 600 and 1000 > 900, so not compact. Any tie or
                // shortfall makes it compact.
                boolean z = !(width > max && height > barHeight * 2 + i3);
                // Code 1 is posted only when the compact flag actually flips.
                if (overlayState.compact != z) {
                    overlayState.compact = z;
                    view.post(new OverlayRunnable(overlayState, i));
                }
                // When the width changed and the overlay is not compact, code 2 is posted as well;
                // a height-only change posts nothing here.
                if (right - left == oldRight - oldLeft) {
                    i = 0;
                }
                if (overlayState.compact || i == 0) {
                    return;
                }
                view.post(new OverlayRunnable(overlayState, 2));
                return;
        }
    }
}
