/*
 * Callbacks for a load's cancellation, failure and completion, each given the loadable holder plus
 * elapsed and duration times; onLoadError returns an ElementHeader to its caller.
 */
package app.media;

import java.io.IOException;

public interface LoadEventListener {
    void onLoadCanceled(LoadableHolder loadableHolder, long elapsedMs, long durationMs, boolean released);

    ElementHeader onLoadError(LoadableHolder loadableHolder, long elapsedMs, long durationMs, IOException error, int errorCount);

    void onLoadCompleted(LoadableHolder loadableHolder, long elapsedMs, long durationMs);
}
