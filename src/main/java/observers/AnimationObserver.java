package observers;

/** Marker target for animations whose start needs no action. */
public class AnimationObserver {
}
