package analytics;

/** Receives playback analytics events. */
public interface AnalyticsCallback {
}
