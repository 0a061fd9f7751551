/*
 * Immutable cue value whose toBundle writes each of its seventeen fields under a one-character
 * key, one key per field, so a reader must use the same constants to recover them.
 */
package subtitle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;

/** One subtitle cue: text or bitmap plus its placement, size and window colour; storable in a Bundle. */
public class SubtitleCue implements Bundleable {
    /**
     * Keys run "0" to "9" and then "a" to "g"; each must stay distinct, because two fields sharing
     * a key would make the later put overwrite the earlier one in the Bundle.
     */
    public static final String KEY_TEXT = "0";
    public static final String KEY_TEXT_ALIGNMENT = "1";
    public static final String KEY_MULTI_ROW_ALIGNMENT = "2";
    public static final String KEY_BITMAP = "3";
    public static final String KEY_LINE = "4";
    public static final String KEY_LINE_TYPE = "5";
    public static final String KEY_LINE_ANCHOR = "6";
    public static final String KEY_POSITION = "7";
    public static final String KEY_POSITION_ANCHOR = "8";
    public static final String KEY_TEXT_SIZE_TYPE = "9";
    public static final String KEY_TEXT_SIZE = "a";
    public static final String KEY_SIZE = "b";
    public static final String KEY_BITMAP_HEIGHT = "c";
    public static final String KEY_WINDOW_COLOR = "d";
    public static final String KEY_WINDOW_COLOR_SET = "e";
    public static final String KEY_VERTICAL_TYPE = "f";
    public static final String KEY_SHEAR_DEGREES = "g";

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Every argument is stored as given, without checks or copies, so text and bitmap may be null
     * and the cue shares the caller's bitmap object.
     */
    public SubtitleCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
                       float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
                       float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
                       int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    /** Writes every field under its KEY_ constant. */
    public Bundle toBundle() {
        // A new Bundle is made per call, so changing entries in the returned one never alters the
        // cue's fields.
        Bundle b = new Bundle();
        b.putCharSequence(KEY_TEXT, text);
        // Layout.Alignment is an enum and therefore Serializable; a null alignment is stored as a
        // null entry.
        b.putSerializable(KEY_TEXT_ALIGNMENT, textAlignment);
        b.putSerializable(KEY_MULTI_ROW_ALIGNMENT, multiRowAlignment);
        // Bitmap implements Parcelable, so it is stored as a parcelable entry; a null bitmap is
        // allowed.
        b.putParcelable(KEY_BITMAP, bitmap);
        // Float and int fields use typed puts, so a reader must call the matching getFloat or
        // getInt; a mismatched getter returns the default value.
        b.putFloat(KEY_LINE, line);
        b.putInt(KEY_LINE_TYPE, lineType);
        b.putInt(KEY_LINE_ANCHOR, lineAnchor);
        b.putFloat(KEY_POSITION, position);
        b.putInt(KEY_POSITION_ANCHOR, positionAnchor);
        b.putInt(KEY_TEXT_SIZE_TYPE, textSizeType);
        b.putFloat(KEY_TEXT_SIZE, textSize);
        b.putFloat(KEY_SIZE, size);
        b.putFloat(KEY_BITMAP_HEIGHT, bitmapHeight);
        // Key "e" is written before "d", unlike the key numbering; the order of puts has no effect
        // on a Bundle.
        b.putBoolean(KEY_WINDOW_COLOR_SET, windowColorSet);
        b.putInt(KEY_WINDOW_COLOR, windowColor);
        b.putInt(KEY_VERTICAL_TYPE, verticalType);
        b.putFloat(KEY_SHEAR_DEGREES, shearDegrees);
        return b;
    }
}
