/*
 * Fades a scrim popup container's bottom view to 1 minus progress, so a progress of 0.25 gives an
 * alpha of 0.75. The value argument is ignored, and a missing bottom view is skipped.
 */
package app.ui2;

import android.view.View;

import com.chat.base.ui.components.ChatScrimPopupContainerLayout;

public final class ScrimListener implements ScrimCallback {
   public final ChatScrimPopupContainerLayout container;

   public ScrimListener(ChatScrimPopupContainerLayout container) {
      this.container = container;
   }

   @Override
   public final void onScrimProgress(float value, float progress) {
      View bottomView = this.container.bottomView;
      if (bottomView != null) {
         bottomView.setAlpha(1.0F - progress);
      }
   }
}
