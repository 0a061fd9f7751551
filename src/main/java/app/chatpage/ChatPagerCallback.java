package app.chatpage;

import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.List;

/** Page callback of a paged screen; used to jump its pager to the last page. */
public class ChatPagerCallback {
    /** The paged screen: its pager binding and its page list. */
    public static class PagerHost {
        public final Binding binding;
        public final List<Object> pages = new ArrayList<>();

        public PagerHost(ViewPager2 viewPager) {
            this.binding = new Binding(viewPager);
        }
    }

    /** Views of the paged screen. */
    public static class Binding {
        public final ViewPager2 viewPager;

        public Binding(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }
    }

    public final PagerHost activity;

    public ChatPagerCallback(PagerHost activity) {
        this.activity = activity;
    }
}
