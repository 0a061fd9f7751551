// Stand-in for androidx.core (not served here): the callback of a font request.
package tasks;

import fontload.FontLoadResult;

/** Told the result of a font request. */
public interface DownloadTask {
    void onResult(FontLoadResult result);
}
