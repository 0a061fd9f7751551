// Stand-in for a library drawable (not served here): one that is its own constant state.
package effects;

import android.graphics.drawable.Drawable;

/** A drawable shared through its own constant state (app.animation.WrappedConstantState kind 2). */
public abstract class SelfStateDrawable extends Drawable {
}
