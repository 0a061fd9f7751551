/*
 * Resolves data-binding objects for this module's two layouts, act_chat_layout and
 * act_pinned_list. A layout resource id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag, collects the layout's
 * views with ViewDataBinding.mapBindings, passes them to the binding constructor and marks
 * everything dirty. Tag-to-id and BR-id-to-name lookups go to shared tables. collectDependencies
 * hands the framework the mappers of the base adapters library and the sign module, so their
 * layouts resolve too.
 */
package com.chat.uikit;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.impl.utils.executor.j_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.ui.BrLookup;
import app.chat.ui.LayoutIdLookup;

import com.chat.base.ui.components.ContactEditText;
import com.chat.base.ui.components.CounterView;
import com.chat.base.ui.components.RadialProgressView;
import com.chat.base.views.blurview.ShapeBlurView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.n_2;

import ui.viewbinding.ActChatLayoutBinding;
import ui.viewbinding.ActPinnedListBinding;
import ui.viewbinding.IncludedLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 can mean that
   * a layout id is not one of this module's.
   */
  private static final int LAYOUT_ACTCHATLAYOUT = 1;

  private static final int LAYOUT_ACTPINNEDLIST = 2;

  /**
   * Keys are layout resource ids and values are the local constants above; the capacity of 2
   * matches the two entries filled in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_chat_layout, LAYOUT_ACTCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pinned_list, LAYOUT_ACTPINNEDLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id maps to 0, fails the test below and makes the method return null,
    // leaving the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag the view cannot be matched to a layout variant, so binding fails at once
        // instead of guessing.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTCHATLAYOUT: {
          // Only the variant tagged with the _0 suffix is handled; any other tag for this layout
          // falls through to the IllegalArgumentException below.
          if("layout/act_chat_layout_0".equals(tag)) {
            // mapBindings fills a 37-slot array with the layout's views, and sViewsWithIds places
            // the views that have only an id; the casts below assume each slot holds that exact
            // view type, so a layout edit that changes a view's type fails here with a
            // ClassCastException.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 37, null, ActChatLayoutBinding.sViewsWithIds);
            ShapeBlurView blurView = (ShapeBlurView) bindings[7];
            LinearLayout linearLayout20 = (LinearLayout) bindings[20];
            FrameLayout frameLayout21 = (FrameLayout) bindings[21];
            // Slot 3 holds the root of an included counter layout; when the include is absent the
            // slot is null and counterBinding ends up null.
            Object counterView = bindings[3];
            n_2 counterBinding;
            // Bind the included counter layout; every one of its child views is required.
            bindCounters: {
              if (counterView != null) {
                View counterRoot = (View) counterView;
                RelativeLayout counterRootLayout = (RelativeLayout) counterRoot;
                // missingId is set before each lookup so that the exception names exactly the
                // child that came back null; for example, if approveCountTv is found but
                // groupApproveLayout is not, the message carries the resource name of
                // groupApproveLayout.
                int missingId = R.id.approveCountTv;
                CounterView approveCountTv = (CounterView) j_2.c(missingId, counterRoot);
                if (approveCountTv != null) {
                  missingId = R.id.groupApproveLayout;
                  FrameLayout groupApproveLayout = (FrameLayout) j_2.c(missingId, counterRoot);
                  if (groupApproveLayout != null) {
                    missingId = R.id.msgCountTv;
                    CounterView msgCountTv = (CounterView) j_2.c(missingId, counterRoot);
                    if (msgCountTv != null) {
                      missingId = R.id.msgDownIv;
                      AppCompatImageView msgDownIv = (AppCompatImageView) j_2.c(missingId, counterRoot);
                      if (msgDownIv != null) {
                        missingId = R.id.newMsgLayout;
                        FrameLayout newMsgLayout = (FrameLayout) j_2.c(missingId, counterRoot);
                        if (newMsgLayout != null) {
                          missingId = R.id.progress;
                          RadialProgressView progress = (RadialProgressView) j_2.c(missingId, counterRoot);
                          if (progress != null) {
                            missingId = R.id.remindCountTv;
                            CounterView remindCountTv = (CounterView) j_2.c(missingId, counterRoot);
                            if (remindCountTv != null) {
                              missingId = R.id.remindLayout;
                              FrameLayout remindLayout = (FrameLayout) j_2.c(missingId, counterRoot);
                              if (remindLayout != null) {
                                // Reached only when all eight children were found; the labelled
                                // break skips both the exception and the null assignment below.
                                counterBinding = new n_2();
                                counterBinding.c = counterRootLayout;
                                counterBinding.d = approveCountTv;
                                counterBinding.e = groupApproveLayout;
                                counterBinding.f = msgCountTv;
                                counterBinding.g = msgDownIv;
                                counterBinding.p = newMsgLayout;
                                counterBinding.r = progress;
                                counterBinding.s = remindCountTv;
                                counterBinding.u = remindLayout;
                                break bindCounters;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
                // Any null lookup drops out of the nested ifs to here, so a mismatched included
                // layout fails during binding rather than with a later null dereference.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(counterRoot.getResources().getResourceName(missingId)));
              }
              // Reached only when slot 3 is null, that is, when the counter include is not present
              // in this inflation.
              counterBinding = null;
            }
            LinearLayout linearLayout23 = (LinearLayout) bindings[23];
            AppCompatImageView imageView15 = (AppCompatImageView) bindings[15];
            RelativeContentContainer contentContainer = (RelativeContentContainer) bindings[5];
            ContactEditText editText = (ContactEditText) bindings[28];
            AppCompatImageView imageView27 = (AppCompatImageView) bindings[27];
            View view32 = (View) bindings[32];
            AppCompatImageView imageView30 = (AppCompatImageView) bindings[30];
            FrameLayout frameLayout19 = (FrameLayout) bindings[19];
            TextView textView29 = (TextView) bindings[29];
            AppCompatImageView imageView6 = (AppCompatImageView) bindings[6];
            AppCompatImageView imageView31 = (AppCompatImageView) bindings[31];
            AppCompatImageView imageView26 = (AppCompatImageView) bindings[26];
            LinearLayout linearLayout25 = (LinearLayout) bindings[25];
            LinearLayout linearLayout24 = (LinearLayout) bindings[24];
            LinearLayout linearLayout16 = (LinearLayout) bindings[16];
            TextView textView17 = (TextView) bindings[17];
            PanelContainer panelContainer = (PanelContainer) bindings[35];
            PanelView panelView = (PanelView) bindings[36];
            PanelSwitchLayout panelSwitchLayout = (PanelSwitchLayout) bindings[4];
            FrameLayout frameLayout22 = (FrameLayout) bindings[22];
            RecyclerView recyclerView11 = (RecyclerView) bindings[11];
            LinearLayout linearLayout10 = (LinearLayout) bindings[10];
            AppCompatImageView imageView14 = (AppCompatImageView) bindings[14];
            ViewPager2 viewPager = (ViewPager2) bindings[13];
            AppCompatImageView imageView12 = (AppCompatImageView) bindings[12];
            RecyclerView recyclerView8 = (RecyclerView) bindings[8];
            FrameLayout frameLayout9 = (FrameLayout) bindings[9];
            RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            AppCompatImageView imageView33 = (AppCompatImageView) bindings[33];
            TextView textView18 = (TextView) bindings[18];
            RecyclerView recyclerView34 = (RecyclerView) bindings[34];
            Object includedView = bindings[2];
            // The included layout in slot 2 is optional in the same way and gets its own binding
            // through IncludedLayoutBinding.bind.
            IncludedLayoutBinding includedBinding = includedView != null ? IncludedLayoutBinding.bind((View) includedView) : null;
            // The argument order must match the constructor's parameter order exactly, because
            // adjacent parameters of the same view type would not be caught by the compiler if
            // swapped.
            ActChatLayoutBinding binding = new ActChatLayoutBinding(component, view, blurView, linearLayout20, counterBinding,
                imageView15, editText, view32, imageView6, linearLayout16, textView17, recyclerView11, linearLayout10,
                imageView14, viewPager, recyclerView8, relativeLayout1, linearLayout0, textView18, includedBinding);
            // -1L sets every bit of the dirty mask, so no bound expression is treated as already
            // up to date on the first pass.
            binding.mDirtyFlags = -1L;
            // The tags on these views were needed only for matching the layout; clearing them
            // frees the views' tag slot.
            binding.mboundView0.setTag(null);
            binding.mboundView1.setTag(null);
            // setRootTag attaches this binding to the root view, so the binding can be found again
            // from the view.
            binding.setRootTag(view);
            // invalidateAll requests a full rebind, so the views receive their values on the next
            // binding pass instead of keeping their inflated state.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for act_chat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPINNEDLIST: {
          if("layout/act_pinned_list_0".equals(tag)) {
            // The pinned-list layout maps only 3 slots: the root LinearLayout in 0, an optional
            // include in 1 and the RecyclerView in 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ActPinnedListBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            Object includedView = bindings[1];
            IncludedLayoutBinding includedBinding = includedView != null ? IncludedLayoutBinding.bind((View) includedView) : null;
            ActPinnedListBinding binding = new ActPinnedListBinding(component, view, recyclerView, rootLayout, includedBinding);
            binding.mDirtyFlags = -1L;
            binding.mboundView0.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for act_pinned_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload serves inflations with several root views; a null or empty array yields null
    // at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no layout of this module is matched in this
      // form, so after the check the result is null as well.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and a tag absent from LayoutIdLookup give 0; the Integer is unboxed only
    // after its null check, so a missing key cannot throw.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns whatever BrLookup.sKeys holds for the BR id, with no fallback of its own.
    String tmpVal = BrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The framework also consults these mappers, so layouts of the base adapters library and the
    // sign module resolve through them; the initial capacity matches the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chat.sign.DataBinderMapperImpl());
    return result;
  }
}
