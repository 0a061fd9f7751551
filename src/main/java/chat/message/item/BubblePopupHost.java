/*
 * Builds a RecyclerView of the menu's entries inside a FloatWindow by the message bubble, and
 * pairs show with dismiss. show sets menu.showMenu, registers scroll and pre-draw listeners on the
 * anchor's view tree and a touch listener on the root view, then runs or posts showTask. dismiss
 * clears the flag, cancels a pending showTask, removes both tree listeners and hides the overlay
 * and both windows.
 */
package chat.message.item;

import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.bitmap_recycle.g_2;
import com.chat.uikit.R;

/**
 * The popup over a message bubble that a long press opens: one row a menu entry of its
 * ActionMenu. A row's click runs the entry's action and dismisses the popup; a touch elsewhere
 * dismisses it; a scroll hides it until the list is drawn again (or dismisses it when
 * hideOnScroll is off).
 */
public class BubblePopupHost {
    public final View anchorView;
    public final ActionMenu menu;
    /**
     * Set by dismiss and never cleared, so dismiss runs its teardown at most once.
     */
    public boolean dismissed;
    public boolean scrollHidden;
    public boolean hideOnScroll = true;
    public g_2 overlay;
    public FloatWindow primaryWindow;
    public FloatWindow secondaryWindow;
    /**
     * Kept in a field so dismiss can remove the same instance from the anchor and cancel a show
     * still waiting on its delay.
     */
    public final Runnable showTask = new PopupTask(this, 0);
    /**
     * Zero or less shows at once; a positive value is a delay in milliseconds.
     */
    public long showDelay;
    public int anchorX;
    public final RecyclerView list;
    /**
     * dismiss must pass the very instances show registered, so these listeners are held rather
     * than made per call.
     */
    private final ScrollListener scrollListener = new ScrollListener(this, 0);
    private final PreDrawListener preDrawListener = new PreDrawListener(this, 0);

    public BubblePopupHost(ActionMenu menu) {
        this.menu = menu;
        this.anchorView = menu.bubbleView;
        list = new RecyclerView(anchorView.getContext());
        list.setLayoutManager(new LinearLayoutManager(anchorView.getContext()));
        list.setBackgroundColor(menu.backgroundColor);
        list.setAdapter(new RecyclerView.Adapter<PopupItemHolder>() {
            @Override
            public int getItemCount() {
                // Row count follows menuItems while the click action comes from menuActions at the
                // same position, so both lists must line up.
                return menu.menuItems.size();
            }

            @Override
            public PopupItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setId(R.id.ll_pop_item);
                row.setGravity(Gravity.CENTER_VERTICAL);
                ImageView icon = new ImageView(parent.getContext());
                icon.setId(R.id.iv_pop_icon);
                row.addView(icon);
                TextView label = new TextView(parent.getContext());
                label.setId(R.id.tv_pop_func);
                row.addView(label);
                return new PopupItemHolder(row);
            }

            @Override
            public void onBindViewHolder(PopupItemHolder holder, int position) {
                // Each menu item is a Pair whose second value is the label; its first value is not
                // read.
                holder.label.setText((CharSequence) ((Pair) menu.menuItems.get(position)).second);
                holder.label.setTextColor(menu.textColor);
                // Icons are hidden on every row, so only the text shows.
                holder.icon.setVisibility(View.GONE);
                ClickAction action = (ClickAction) menu.menuActions.get(position);
                // The action is captured at bind time, so a recycled row gets the listener of the
                // entry it now shows.
                holder.container.setOnClickListener(v -> {
                    action.onClick();
                    new PostCallback(BubblePopupHost.this, 0).invoke(null);
                });
            }
        });
        // secondaryWindow is never set here; dismiss checks both windows for null.
        primaryWindow = new FloatWindow(list);
    }

    /** Shows the popup by the bubble and starts watching scrolls, draws and outside touches. */
    public void show() {
        menu.showMenu = true;
        anchorView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        anchorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        anchorView.getRootView().setOnTouchListener(new DismissTouchListener(this, 0));
        // Example: showDelay 0 runs showTask right away on this thread; 300 posts it to run 300 ms
        // later, unless dismiss removes it first.
        if (showDelay <= 0) showTask.run();
        else anchorView.postDelayed(showTask, showDelay);
    }

    public void showOverlay() {
    }

    public void showWindow(FloatWindow window) {
        // FloatWindow.show returns early when already showing, so repeat calls don't stack
        // windows.
        window.show(anchorView);
    }

    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        menu.showMenu = false;
        anchorView.removeCallbacks(showTask);
        anchorView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        anchorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (overlay != null) overlay.b();
        if (primaryWindow != null) primaryWindow.hide();
        if (secondaryWindow != null) secondaryWindow.hide();
    }
}
