package app.animation;

/** Hears when an {@link AnimatedDrawableWrapper}'s animation starts and ends. */
public interface DrawableStateListener {
    default void onAnimationStart(AnimatedDrawableWrapper drawable) {}

    default void onAnimationEnd(AnimatedDrawableWrapper drawable) {}
}
