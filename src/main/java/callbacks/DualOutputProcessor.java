package callbacks;

/** Receives surface outputs of a dual (primary + secondary) processor. */
public interface DualOutputProcessor {
    void handleOutput(Object output) throws androidx.camera.core.ProcessingException;
}
