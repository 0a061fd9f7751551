// Stand-in for ExoPlayer (not served here): Id3Decoder, splits an ID3v2 tag into frames.
package y9;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads the frames of an ID3v2 tag; the predicate (if any) picks which frames are kept. */
public class g_2 {
    private final k7.d_2 predicate;

    public g_2(k7.d_2 predicate) {
        this.predicate = predicate;
    }

    /** One raw frame: its id and body. */
    public static final class Frame {
        public final String id;
        public final byte[] data;

        public Frame(String id, byte[] data) {
            this.id = id;
            this.data = data;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    /** Decodes the first size bytes of data; null when it is not an ID3v2 tag. */
    public t9.c_2 o(int size, byte[] data) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') return null;
        int major = data[3] & 0xFF;
        if (major < 2 || major > 4) return null;
        int flags = data[5] & 0xFF;
        int end = Math.min(size, 10 + syncsafe(data, 6));
        int pos = 10;
        if (major >= 3 && (flags & 0x40) != 0 && pos + 4 <= end) {
            int ext = major == 4 ? syncsafe(data, pos) : int32(data, pos) + 4;
            pos += ext;
        }
        int idLen = major == 2 ? 3 : 4;
        int headerLen = major == 2 ? 6 : 10;
        List<Object> frames = new ArrayList<>();
        while (pos + headerLen <= end && data[pos] != 0) {
            int frameSize = major == 2 ? ((data[pos + 3] & 0xFF) << 16) | ((data[pos + 4] & 0xFF) << 8) | (data[pos + 5] & 0xFF)
                : major == 4 ? syncsafe(data, pos + 4) : int32(data, pos + 4);
            int bodyStart = pos + headerLen;
            if (frameSize < 0 || bodyStart + frameSize > end) break;
            int id3 = major == 2 ? 0 : data[pos + 3] & 0xFF;
            if (predicate == null || predicate.a(major, data[pos] & 0xFF, data[pos + 1] & 0xFF, data[pos + 2] & 0xFF, id3)) {
                String id = new String(data, pos, idLen, java.nio.charset.StandardCharsets.ISO_8859_1);
                frames.add(new Frame(id, Arrays.copyOfRange(data, bodyStart, bodyStart + frameSize)));
            }
            pos = bodyStart + frameSize;
        }
        return frames.isEmpty() ? null : new t9.c_2(frames);
    }

    private static int syncsafe(byte[] d, int p) {
        return ((d[p] & 0x7F) << 21) | ((d[p + 1] & 0x7F) << 14) | ((d[p + 2] & 0x7F) << 7) | (d[p + 3] & 0x7F);
    }

    private static int int32(byte[] d, int p) {
        return ((d[p] & 0xFF) << 24) | ((d[p + 1] & 0xFF) << 16) | ((d[p + 2] & 0xFF) << 8) | (d[p + 3] & 0xFF);
    }
}
