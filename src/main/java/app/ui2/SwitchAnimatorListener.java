/*
 * Clears a SwitchView's animator reference when that animation ends: mode 0 clears checkAnimator
 * and any other mode clears iconAnimator. A cancelled animator also reaches onAnimationEnd, so
 * cancelling clears the reference too.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.chat.base.ui.components.SwitchView;

public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
   public final int mode;
   public final SwitchView view;

   public SwitchAnimatorListener(SwitchView view, int mode) {
      super();
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.mode) {
      case 0:
         this.view.checkAnimator = null;
         return;
      default:
         this.view.iconAnimator = null;
         return;
      }
   }
}
