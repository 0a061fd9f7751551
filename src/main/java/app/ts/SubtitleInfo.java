package app.ts;

/** A DVB subtitle entry of a transport stream: language and its 4 init bytes. */
public class SubtitleInfo {
    public final String language;
    public final byte[] initializationData;

    public SubtitleInfo(String language, byte[] initializationData) {
        this.language = language;
        this.initializationData = initializationData;
    }
}
