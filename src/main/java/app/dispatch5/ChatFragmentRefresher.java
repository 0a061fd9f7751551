package app.dispatch5;

import java.io.IOException;

/** Creates the codec adapter for a codec configuration. */
public interface ChatFragmentRefresher {
    codec.CodecAdapter createAdapter(CodecConfig config) throws IOException;
}
