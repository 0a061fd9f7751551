package audio;

/** Audio attribute values to build android AudioAttributes from. */
public class AudioAttributesSpec {
    public int contentType;
    public int flags;
    public int usage;
    public int allowedCapturePolicy = 1;
    public int spatializationBehavior;
}
