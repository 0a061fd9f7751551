/*
 * Reads the static FieldCache.field on every view tree scroll change.
 */
package app.ui2;

import android.view.ViewTreeObserver;

import java.lang.reflect.Field;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
   @Override
   public final void onScrollChanged() {
      Field field = FieldCache.field;
   }
}
