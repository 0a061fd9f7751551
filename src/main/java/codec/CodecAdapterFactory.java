package codec;

import java.io.IOException;

/** Creates and starts codecs. */
public interface CodecAdapterFactory {
    CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
