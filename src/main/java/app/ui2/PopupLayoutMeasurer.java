/*
 * Adjusts the children of an action bar popup layout before the normal LinearLayout measure. With
 * fitItems set, it measures every visible child, gives each child with a width, object or
 * fit-width tag one shared width, and records a gap just below a width-tagged child. Without
 * fitItems it only applies minimum widths from min_width tags, converted from dp. The final
 * measure is always done by LinearLayout.onMeasure with the adjusted params.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chat.base.R;
import com.chat.base.ui.components.ActionBarPopupWindow;

import java.util.ArrayList;

import app.menu.DisplayUtils;

public final class PopupLayoutMeasurer extends LinearLayout {
   public final ActionBarPopupWindow.ActionBarPopupWindowLayout layout;

   public PopupLayoutMeasurer(ActionBarPopupWindow.ActionBarPopupWindowLayout layout, Context context) {
      super(context);
      this.layout = layout;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      ActionBarPopupWindow.ActionBarPopupWindowLayout layout = this.layout;
      if (layout.fitItems) {
         // -1000000 marks the gap as absent, and it stays so unless a width-tagged child is found.
         layout.gapStartY = -1000000;
         layout.gapEndY = -1000000;
         int childCount = this.getChildCount();
         ArrayList<View> fittedChildren = null;
         int maxWidth = 0;
         int fixedWidth = 0;

         for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            // 8 is GONE, and gone children are neither measured nor resized.
            if (child.getVisibility() != 8) {
               Object widthTag = child.getTag(R.id.width_tag);
               Object objectTag = child.getTag(R.id.object_tag);
               Object fitWidthTag = child.getTag(R.id.fit_width_tag);
               if (widthTag != null) {
                  // A width tag makes the child WRAP_CONTENT for this measure pass.
                  child.getLayoutParams().width = -2;
               }

               // This pass only learns widths; super.onMeasure measures again with the updated
               // params.
               this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
               // Children with a fit-width tag skip both width calculations but still receive the
               // shared width.
               if (fitWidthTag == null) {
                  boolean hasWidth = widthTag instanceof Integer;
                  if (!hasWidth && objectTag == null) {
                     // Untagged children only raise the width to match and keep their own params.
                     maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                     continue;
                  }

                  if (hasWidth) {
                     // With several width-tagged children the last one wins. The gap starts at
                     // that child's measured height and ends 6 dp lower; for example, 96 and dp(6)
                     // of 18 give 96 to 114.
                     fixedWidth = Math.max((Integer)widthTag, child.getMeasuredWidth());
                     layout.gapStartY = child.getMeasuredHeight();
                     int gapStart = layout.gapStartY;
                     layout.gapEndY = DisplayUtils.dp(6.0F) + gapStart;
                  }
               }

               if (fittedChildren == null) {
                  fittedChildren = new ArrayList<>();
               }
               fittedChildren.add(child);
            }
         }

         // tagged children share the widest measured width
         if (fittedChildren != null) {
            int size = fittedChildren.size();
            for (int i = 0; i < size; i++) {
               // For example, untagged widths of 200 and 260 plus a width tag of 240 on a child
               // measuring 230 give fixedWidth 240, so each collected child gets 260.
               fittedChildren.get(i).getLayoutParams().width = Math.max(maxWidth, fixedWidth);
            }
         }
      } else {
         int childCount = this.getChildCount();

         for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
               Object minWidthTag = child.getTag(R.id.min_width_tag);
               if (minWidthTag != null) {
                  // The tag must be an Integer, or this cast throws.
                  child.setMinimumWidth(DisplayUtils.dp((Integer)minWidthTag));
               }
            }
         }
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }
}
