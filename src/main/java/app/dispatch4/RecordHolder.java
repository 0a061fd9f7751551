package app.dispatch4;

import app.extract.TrackOutput;

/** One track loader of an RTSP period: its load info, its sample queue and whether it was canceled. */
public class RecordHolder {
    /** The loadable a loader is working on. */
    public static class LoadInfo {
        public Object loadable;
    }

    public final LoadInfo loadInfo = new LoadInfo();
    public TrackOutput sampleQueue;
    public boolean canceled;

    public RecordHolder(Object loadable, TrackOutput sampleQueue) {
        this.loadInfo.loadable = loadable;
        this.sampleQueue = sampleQueue;
    }

    public void cancelLoad() {
        canceled = true;
    }
}
