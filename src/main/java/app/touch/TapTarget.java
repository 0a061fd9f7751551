package app.touch;

/** A view that can be tapped by a gesture listener. */
public interface TapTarget {
}
