package encode;

import com.bumptech.glide.load.EncodeStrategy;
import java.io.File;

/** Writes a resource to a file. */
public interface FileEncoder {
    boolean encode(Object resource, File file, EncodeOptions options);

    EncodeStrategy getStrategy(EncodeOptions options);
}
