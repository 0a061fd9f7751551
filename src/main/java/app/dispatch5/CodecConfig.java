package app.dispatch5;

/** Codec configuration together with the format of the track it decodes. */
public class CodecConfig extends codec.CodecConfiguration {
    public Format format = new Format();

    /** The track format the codec is created for. */
    public static class Format {
        public String mimeType;
    }
}
