/*
 * Receives DRM session events, each tagged with a window index and a period id. Every method
 * defaults to doing nothing, so an implementer overrides only the events it needs.
 */
package drm;

import source.PeriodId;

/** Receives DRM session events of a media period. */
public interface DrmEventListener {
    default void onDrmSessionManagerError(int windowIndex, PeriodId periodId, Exception error) {}

    default void onDrmKeysLoaded(int windowIndex, PeriodId periodId) {}

    default void onDrmKeysRestored(int windowIndex, PeriodId periodId) {}

    default void onDrmSessionAcquired(int windowIndex, PeriodId periodId, int state) {}

    default void onDrmSessionReleased(int windowIndex, PeriodId periodId) {}

    default void onDrmError(int windowIndex, PeriodId periodId, Exception error) {}
}
