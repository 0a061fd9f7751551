/*
 * Image span that draws a bitmap drawable and carries a fixed string tag set at construction.
 */
package app.ui2;

import android.graphics.drawable.BitmapDrawable;
import android.text.style.ImageSpan;

public final class TaggedImageSpan extends ImageSpan {
   public final String tag;

   public TaggedImageSpan(BitmapDrawable drawable, String tag) {
      super(drawable);
      this.tag = tag;
   }
}
