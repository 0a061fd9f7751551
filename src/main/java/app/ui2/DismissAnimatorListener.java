/*
 * Finishes the animator sets of a BottomSheetDialog, with mode choosing the behaviour. Each
 * callback acts only if the finished animator is still the dialog's animatorSet, so a set that a
 * newer one has already replaced changes nothing.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import app.menu.DisplayUtils;
import chat.dispatch.ViewRefreshTask;

public final class DismissAnimatorListener extends AnimatorListenerAdapter {
   public final int mode;
   public final BottomSheetDialog dialog;

   public DismissAnimatorListener(BottomSheetDialog dialog, int mode) {
      super();
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // Cancel behaves the same in every mode and only forgets the current set.
      switch(this.mode) {
      case 0: {
         BottomSheetDialog dialog = this.dialog;
         AnimatorSet set = dialog.animatorSet;
         if (set != null && set.equals(animator)) {
            dialog.animatorSet = null;
         }
         return;
      }
      default: {
         BottomSheetDialog dialog = this.dialog;
         AnimatorSet set = dialog.animatorSet;
         if (set != null && set.equals(animator)) {
            dialog.animatorSet = null;
         }
         return;
      }
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.mode) {
      case 0: {
         BottomSheetDialog dialog = this.dialog;
         AnimatorSet set = dialog.animatorSet;
         if (set != null && set.equals(animator)) {
            dialog.animatorSet = null;
            // Mode 0 also removes the sheet layout's hardware layer (layer type 0 is none) when
            // hardwareLayer is on.
            if (dialog.hardwareLayer) {
               dialog.sheetLayout.setLayerType(0, null);
            }
         }
         return;
      }
      default: {
         BottomSheetDialog dialog = this.dialog;
         AnimatorSet set = dialog.animatorSet;
         if (set != null && set.equals(animator)) {
            dialog.animatorSet = null;
            // Any other mode posts a ViewRefreshTask built with this listener to the UI thread.
            DisplayUtils.runOnUiThread(new ViewRefreshTask(this, 13));
         }
         return;
      }
      }
   }
}
