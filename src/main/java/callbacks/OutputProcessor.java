package callbacks;

/** Receives surface outputs to render into. */
public interface OutputProcessor {
    void handleOutput(Object output) throws androidx.camera.core.ProcessingException;
}
