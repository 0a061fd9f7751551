/*
 * Gives a view an outline that covers its full width and height with rounded corners, so clipping
 * and shadows follow the rounded shape.
 */
package app.sticker;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import com.norravo.call.view.RoundCornerFrameLayout;

/** Outline with rounded corners; the radius is the owner's cornerRadius when it has one. */
public class CornerOutlineProvider extends ViewOutlineProvider {
    public final View owner;
    public final int kind;

    public CornerOutlineProvider(View owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The radius comes from the owner, not from the outlined view; any owner that is not a
        // RoundCornerFrameLayout gets square corners (radius 0).
        float radius = owner instanceof RoundCornerFrameLayout ? ((RoundCornerFrameLayout) owner).cornerRadius : 0f;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
