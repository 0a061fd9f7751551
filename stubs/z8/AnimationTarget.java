// Stand-in for an animation library (not served here): object whose properties are animated.
package z8;

/** Marker of an animation target. */
public interface AnimationTarget {
}
