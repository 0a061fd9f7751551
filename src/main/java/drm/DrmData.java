package drm;

import java.util.List;
import java.util.UUID;

/** DRM initialization data of a format: one entry per DRM scheme. */
public class DrmData {
    /** Data of one DRM scheme. */
    public static class SchemeData {
        public final UUID uuid;
        public final String mimeType;
        public final byte[] data;

        public SchemeData(UUID uuid, String mimeType, byte[] data) {
            this.uuid = uuid;
            this.mimeType = mimeType;
            this.data = data;
        }
    }

    public final SchemeData[] schemeDatas;
    public final int schemeDataCount;

    public DrmData(List<SchemeData> list) {
        this.schemeDatas = list.toArray(new SchemeData[0]);
        this.schemeDataCount = schemeDatas.length;
    }

    public SchemeData get(int index) {
        return schemeDatas[index];
    }
}
