package util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** ByteBuffer helpers. */
public final class ByteBuffers {
    private ByteBuffers() {
    }

    /** Writes the buffer's remaining bytes to file (from position 0 of the buffer). */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (FileOutputStream out = new FileOutputStream(file); FileChannel ch = out.getChannel()) {
            while (buffer.hasRemaining()) ch.write(buffer);
        }
    }
}
