package app.media;

/** An event of a media source: its type and the data that goes with it. */
public class SourceEvent {
    public final int type;
    public final Object data;

    public SourceEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
