/*
 * Collects a download's URL, folders, file name and priority, then copies them into a DownloadInfo
 * whose id is derived from the target path, so equal paths yield equal ids.
 */
package app.util;

import com.downloader.Priority;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import m8.DownloadInfo;

/** Builds a download request config; its id is the hash of rootDir/subFolder/fileName. */
public class DownloadRequestBuilder {
    public final int kind;
    public final boolean flag;
    public Priority priority = Priority.MEDIUM;
    public String url;
    public String rootDir;
    public String subFolder;
    public String fileName;

    public DownloadRequestBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public DownloadInfo buildRequestConfig() {
        DownloadInfo info = new DownloadInfo();
        info.url = url;
        info.rootDir = rootDir;
        info.subFolder = subFolder;
        info.fileName = fileName;
        info.priority = priority;
        // Parts are joined with the platform separator; a null part becomes the text "null", so
        // builders with the same unset fields get the same id.
        info.id = uniqueId(rootDir + File.separator + subFolder + File.separator + fileName);
        return info;
    }

    public static int uniqueId(String key) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            // The 32-character hex digest is folded to an int with String.hashCode, so distinct
            // paths may still share an id; if MD5 is unavailable the key's own hash code is used.
            return sb.toString().hashCode();
        } catch (Exception e) {
            return key.hashCode();
        }
    }
}
