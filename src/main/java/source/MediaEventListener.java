/*
 * Callback contract for load and format events of a media period, each identified by a window
 * index and a PeriodId; every method has an empty default body, so an implementer overrides only
 * the events it handles.
 */
package source;

import java.io.IOException;

/** Receives load and format events from a media source. */
public interface MediaEventListener {
    default void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
    }

    default void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
    }

    default void onLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
    }

    default void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
    }

    default void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData loadData) {
    }

    default void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData loadData) {
    }
}
