/*
 * Keeps playback state and reports track changes to an android.media.metrics PlaybackSession.
 * Times are measured from startTimeMs, taken on the elapsed-realtime clock when the listener is
 * built, so the nowMs values passed in are expected on that clock. A metrics builder is created
 * lazily on the first timeline update that has a period. A pending format counts only while its
 * session is the SessionManager's current one.
 */
package analytics;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.j0_2;

/** Reports playback metrics (state, errors, network, track changes) to the platform's playback session. */
public class MetricsListener implements AnalyticsCallback {
    public final Context context;
    public final PlaybackSession playbackSession;
    /**
     * Elapsed realtime is unaffected by wall-clock changes, so time-since-created only moves
     * forward.
     */
    public final long startTimeMs = SystemClock.elapsedRealtime();
    public final SessionManager sessionManager = new SessionManager();
    public PlaybackMetrics.Builder metricsBuilder;
    public int discontinuityReason;
    public int audioUnderruns;
    public PlaybackException pendingPlayerError;
    public int ioErrorType;
    public boolean hasReportedEvent;
    public j0_2 currentVideoFormat;
    public j0_2 currentAudioFormat;
    public j0_2 currentTextFormat;
    public PendingFormat pendingVideoFormat;
    public PendingFormat pendingAudioFormat;
    public PendingFormat pendingTextFormat;
    public int currentNetworkType;
    public boolean isSeeking;
    public boolean hasFatalError;
    public int currentPlaybackState;

    public MetricsListener(Context context, PlaybackSession playbackSession) {
        this.context = context;
        this.playbackSession = playbackSession;
    }

    /** Starts metrics for the current timeline position when none are being collected. */
    public void updateTimelineMetrics(Object timeline, Object mediaPeriodId) {
        // Created once, and only when a media period is known; a null period or an existing
        // builder leaves things as they are. The timeline argument is not read.
        if (metricsBuilder == null && mediaPeriodId != null) metricsBuilder = new PlaybackMetrics.Builder();
    }

    /** A pending format is reported only for the current session. */
    public boolean canReportPendingFormat(PendingFormat pending) {
        // A null pending format, a null session id, or a session that is not the current one all
        // give false.
        return pending != null && pending.sessionId != null && pending.sessionId.equals(sessionManager.currentSessionId);
    }

    /** type: 0 audio, 1 video, 2 text; format null means the track was turned off. */
    public void reportTrackChange(int type, long nowMs, j0_2 format, int reason) {
        // Any type other than 0 or 1 is treated as text.
        int t = type == 0 ? TrackChangeEvent.TRACK_TYPE_AUDIO : type == 1 ? TrackChangeEvent.TRACK_TYPE_VIDEO : TrackChangeEvent.TRACK_TYPE_TEXT;
        // For example, nowMs 12500 with startTimeMs 10000 gives 2500 ms since creation.
        TrackChangeEvent.Builder b = new TrackChangeEvent.Builder(t).setTimeSinceCreatedMillis(nowMs - startTimeMs);
        if (format != null) {
            // Reason 0 is reported as the initial selection; any other reason is reported as
            // adaptive.
            b.setTrackState(TrackChangeEvent.TRACK_STATE_ON).setTrackChangeReason(reason == 0 ? TrackChangeEvent.TRACK_CHANGE_REASON_INITIAL : TrackChangeEvent.TRACK_CHANGE_REASON_ADAPTIVE);
        } else {
            b.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
        }
        hasReportedEvent = true;
        playbackSession.reportTrackChangeEvent(b.build());
    }
}
