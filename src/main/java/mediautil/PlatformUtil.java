/*
 * Produces values for media error reports. It turns the text of platform diagnostics and MediaDrm
 * error codes into integer codes, and also offers the API level and a null-safe equality check.
 */
package mediautil;

import android.media.MediaDrm;
import android.os.Build;

import java.util.Objects;

/** Platform helpers for media error reporting: API level, equality, DRM error code mapping. */
public final class PlatformUtil {
    /** The device API level. */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }

    /**
     * True when both values are null or when a.equals(b) holds.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Reads the trailing number of a platform diagnostics string such as "..._neg_2011"; 0 if none. */
    public static int errorCodeFromDiagnostics(String diagnosticsInfo) {
        if (diagnosticsInfo == null) return 0;
        // The -1 limit keeps trailing empty parts, so a string ending in "_" yields an empty last
        // part; that part fails parsing and the result is 0.
        String[] parts = diagnosticsInfo.split("_", -1);
        int n = parts.length;
        // A string without any underscore has no suffix, so it gives 0.
        if (n < 2) return 0;
        String last = parts[n - 1];
        // For example, "a_neg_2011" splits into a, neg and 2011, so the result is -2011, while
        // "a_2011" gives 2011.
        boolean negative = n >= 3 && "neg".equals(parts[n - 2]);
        try {
            int value = Integer.parseInt(last);
            return negative ? -value : value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Maps a MediaDrm error code to a playback error code (6002..6006). */
    public static int errorCodeForDrm(int mediaDrmErrorCode) {
        // Provisioning failures give 6002, and init data or oversized frames give 6003. License
        // and certificate problems give 6004, and policy, output protection, security and key
        // availability problems give 6005. Any other code gives 6006.
        switch (mediaDrmErrorCode) {
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY:
                return 6002;
            case MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_STATE:
            case MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MALFORMED:
                return 6004;
            case MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY:
            case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
            case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY:
            case MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED:
            case MediaDrm.ErrorCodes.ERROR_KEY_NOT_LOADED:
                return 6005;
            case MediaDrm.ErrorCodes.ERROR_INIT_DATA:
            case MediaDrm.ErrorCodes.ERROR_FRAME_TOO_LARGE:
                return 6003;
            default:
                return 6006;
        }
    }
}
