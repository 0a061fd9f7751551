package app.view;

/** Asks a view-backed player to refresh its state now or on its next periodic update. */
public interface ViewCallback {
    default void postRefresh() {}

    default void scheduleUpdate() {}
}
