package audio;

/** Audio renderer state shared with its listeners: where renderer events are dispatched. */
public class AudioRenderer {
    public events.EventDispatcher eventDispatcher = new events.EventDispatcher(null, null);
}
