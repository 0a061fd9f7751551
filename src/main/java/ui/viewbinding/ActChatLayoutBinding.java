/*
 * Holds the chat screen's views as final fields filled by the constructor, plus a static table
 * mapping view ids to slot numbers. The binding registers no observable fields. After
 * construction, the only state that changes is the dirty-flag mask set by invalidateAll.
 */
package ui.viewbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.base.ui.components.ContactEditText;
import com.chat.base.views.blurview.ShapeBlurView;
import com.chat.uikit.R;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.n_2;

/**
 * The data binding of act_chat_layout (built by com.chat.uikit.DataBinderMapperImpl): the views
 * by their slot; a slot whose view the layout lacks stays null.
 */
public final class ActChatLayoutBinding extends ViewDataBinding {
    /**
     * Keys are R.id values and values are slot numbers. The numbers skip (1, 2, 3, 6, 7, 8, 11,
     * 15, 20, 28), so a slot number is not a position in this table. Looking up an id not put here
     * returns SparseIntArray's default of 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chatTopLayout, 1);
        sViewsWithIds.put(R.id.chatHeader, 2);
        sViewsWithIds.put(R.id.chatCounterLayout, 3);
        sViewsWithIds.put(R.id.chatVoiceIv, 6);
        sViewsWithIds.put(R.id.chatBlurView, 7);
        sViewsWithIds.put(R.id.chatPinnedRecyclerView, 8);
        sViewsWithIds.put(R.id.chatRecyclerView, 11);
        sViewsWithIds.put(R.id.chatSendIv, 15);
        sViewsWithIds.put(R.id.chatInputLayout, 20);
        sViewsWithIds.put(R.id.chatEditText, 28);
    }

    public final ShapeBlurView blurView;
    public final LinearLayout linearLayout20;
    public final n_2 counterBinding;
    public final AppCompatImageView imageView15;
    public final ContactEditText editText;
    public final View view32;
    public final AppCompatImageView imageView6;
    public final LinearLayout linearLayout16;
    public final TextView textView17;
    public final RecyclerView recyclerView11;
    public final LinearLayout linearLayout10;
    public final AppCompatImageView imageView14;
    public final ViewPager2 viewPager;
    public final RecyclerView recyclerView8;
    public final RelativeLayout mboundView1;
    public final LinearLayout mboundView0;
    public final TextView textView18;
    /**
     * Wraps the included header's root view, which IncludedLayoutBinding.bind keeps as given.
     */
    public final IncludedLayoutBinding includedBinding;
    /**
     * A bit mask of pending rebinds. A long holds 64 flags.
     */
    public long mDirtyFlags;

    /**
     * The views are positional and several share a type (LinearLayout, AppCompatImageView,
     * RecyclerView, TextView), so swapping two arguments of the same type still compiles but puts
     * views in the wrong fields.
     */
    public ActChatLayoutBinding(DataBindingComponent component, View root, ShapeBlurView blurView,
            LinearLayout linearLayout20, n_2 counterBinding, AppCompatImageView imageView15, ContactEditText editText,
            View view32, AppCompatImageView imageView6, LinearLayout linearLayout16, TextView textView17,
            RecyclerView recyclerView11, LinearLayout linearLayout10, AppCompatImageView imageView14,
            ViewPager2 viewPager, RecyclerView recyclerView8, RelativeLayout relativeLayout1,
            LinearLayout linearLayout0, TextView textView18, IncludedLayoutBinding includedBinding) {
        // The 0 is the local field count given to ViewDataBinding, so no observable variables are
        // watched.
        super(component, root, 0);
        this.blurView = blurView;
        this.linearLayout20 = linearLayout20;
        this.counterBinding = counterBinding;
        this.imageView15 = imageView15;
        this.editText = editText;
        this.view32 = view32;
        this.imageView6 = imageView6;
        this.linearLayout16 = linearLayout16;
        this.textView17 = textView17;
        this.recyclerView11 = recyclerView11;
        this.linearLayout10 = linearLayout10;
        this.imageView14 = imageView14;
        this.viewPager = viewPager;
        this.recyclerView8 = recyclerView8;
        // The parameters named relativeLayout1 and linearLayout0 are stored in mboundView1 and
        // mboundView0.
        this.mboundView1 = relativeLayout1;
        this.mboundView0 = linearLayout0;
        this.textView18 = textView18;
        this.includedBinding = includedBinding;
    }

    @Override
    public void invalidateAll() {
        // Setting all 64 bits marks every binding stale. This method only records the flags.
        mDirtyFlags = -1L;
    }
}
