package app.menu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Decrypts downloaded files. An encrypted file starts with the 8-byte marker "WKENCRYP" and a
 * 32-byte key; the rest is XOR-ed with that key. Files without the marker are returned as is.
 */
public final class CryptoUtils {
    static final byte[] MARKER = "WKENCRYP".getBytes(StandardCharsets.US_ASCII);

    private CryptoUtils() {
    }

    /** Returns the path of the plain file: the input itself, or a ".dec" sibling written here. */
    public static String decrypt(String path) throws IOException {
        File in = new File(path);
        try (InputStream is = new FileInputStream(in)) {
            byte[] head = new byte[MARKER.length];
            if (is.read(head) != head.length || !java.util.Arrays.equals(head, MARKER)) {
                return path;
            }
            byte[] key = new byte[32];
            if (is.read(key) != key.length) {
                throw new IOException("Encrypted file without key: " + path);
            }
            File out = new File(in.getParentFile(), in.getName() + ".dec");
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                long pos = 0;
                int n;
                while ((n = is.read(buf)) != -1) {
                    for (int i = 0; i < n; i++, pos++) {
                        buf[i] ^= key[(int) (pos % key.length)];
                    }
                    os.write(buf, 0, n);
                }
            }
            return out.getAbsolutePath();
        }
    }
}
