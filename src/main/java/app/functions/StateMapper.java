package app.functions;

/** Maps a value when a stream starts (app.preview.StreamStateMapper). */
public interface StateMapper {
    Object applyStreaming(Object input);
}
