package app.menu;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Collection checks, file sizes, and the encodings the server protocol uses: AES (ECB, PKCS5) with
 * the MD5 of a secret as key, carried as Base64.
 */
public final class ListUtils {
    /** The new-message sound (app.ui3.ActionHandler kind 10). */
    public static final SoundPlayer soundPlayer = new SoundPlayer();

    private ListUtils() {
    }

    /** dp to pixels for a layout size; MATCH_PARENT (-1) and WRAP_CONTENT (-2) stay as they are. */
    private static int size(float value) {
        return value < 0 ? (int) value : DisplayUtils.dp(value);
    }

    /** FrameLayout params: width and height in dp (or -1/-2) with a gravity. */
    public static android.widget.FrameLayout.LayoutParams createGravityParams(int width, int height, int gravity) {
        return new android.widget.FrameLayout.LayoutParams(size(width), size(height), gravity);
    }

    /** FrameLayout params of the full width and the height in dp (or -1/-2). */
    public static android.widget.FrameLayout.LayoutParams createHeightParams(int height) {
        return new android.widget.FrameLayout.LayoutParams(-1, size(height));
    }

    /** FrameLayout params: width and height in dp (or -1/-2), a gravity and the margins in dp. */
    public static android.widget.FrameLayout.LayoutParams createMarginParams(int width, float height, int gravity,
            float left, float top, float right, float bottom) {
        android.widget.FrameLayout.LayoutParams params =
                new android.widget.FrameLayout.LayoutParams(size(width), size(height), gravity);
        params.setMargins(DisplayUtils.dp(left), DisplayUtils.dp(top), DisplayUtils.dp(right), DisplayUtils.dp(bottom));
        return params;
    }

    /**
     * LinearLayout params: width and height in dp (negative values are MATCH_PARENT / WRAP_CONTENT
     * as they are), the gravity and the four margins in dp.
     */
    public static android.widget.LinearLayout.LayoutParams createLinear(int width, int height, int gravity, int left, int top, int right, int bottom) {
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                width < 0 ? width : DisplayUtils.dp2px(width), height < 0 ? height : DisplayUtils.dp2px(height));
        lp.gravity = gravity;
        lp.setMargins(DisplayUtils.dp2px(left), DisplayUtils.dp2px(top), DisplayUtils.dp2px(right), DisplayUtils.dp2px(bottom));
        return lp;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /** Encrypts text with the app key, as login and register send account fields. */
    public static String encrypt(String text, String appKey) {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, appKey, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** The form of a server ID in the lookup URL: the hex MD5 of the ID. */
    public static String encodeId(String id) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5(id)) {
            sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Decrypts a lookup answer, encrypted with the server ID as secret. */
    public static String decodeResponse(String body, String id) {
        byte[] data = Base64.decode(body.trim(), Base64.DEFAULT);
        return new String(cipher(Cipher.DECRYPT_MODE, id, data), StandardCharsets.UTF_8);
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.2f%s", value, units[unit]);
    }

    private static byte[] cipher(int mode, String secret, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(md5(secret), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot " + (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt"), e);
        }
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A picture of width x height scaled to fit a square of 60% of the screen width, keeping its shape. */
    public static int[] scaleSize(int width, int height) {
        int max = (int) (DisplayUtils.displayMetrics.widthPixels * 0.6f);
        if (width <= 0 || height <= 0) return new int[]{max, max};
        float scale = Math.min(max / (float) width, max / (float) height);
        return new int[]{Math.round(width * scale), Math.round(height * scale)};
    }
}
