/*
 * Turns shared-element view and name pairs into ActivityOptions for starting another activity with
 * a scene-transition animation.
 */
package app.transition;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

/** Builds scene-transition activity options from shared element pairs. */
public final class SceneTransitionHelper {
    private SceneTransitionHelper() {}

    @SafeVarargs
    public static ActivityOptions create(Activity activity, Pair<View, String>... pairs) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, pairs);
    }
}
