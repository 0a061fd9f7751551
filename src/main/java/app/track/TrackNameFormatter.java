/*
 * Builds readable track names from a Format's language, role flags, MIME type, dimensions, channel
 * count and bitrate, and wraps image resources as lazily drawn bitmaps. getTrackLabel decides
 * whether a track is video, audio or neither and assembles its parts. getLanguageLabel and
 * getRoleLabel supply pieces, and joinNonEmpty merges any number of pieces through the localized
 * list-item string. Every localized string is read from the stored Resources.
 */
package app.track;

import android.content.res.Resources;
import android.text.TextUtils;

import exo.MimeTypes;
import app.floatwindow.Util;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.R;

import java.util.Locale;
import java.util.Objects;

import load.Options;

import playerui.TrackNameProvider;

public final class TrackNameFormatter implements Transformation, TrackNameProvider {
    public final Resources resources;

    /**
     * Kind 1 rejects a null Resources at construction; any other kind stores it as given, so a
     * null fails only later, when a string is looked up.
     */
    public TrackNameFormatter(Resources resources, int kind) {
        switch (kind) {
            case 1:
                Objects.requireNonNull(resources);
                this.resources = resources;
                return;
            default:
                this.resources = resources;
                return;
        }
    }

    public String getLanguageLabel(Format format) {
        String label;
        String language = format.language;
        // An empty tag or the undetermined code "und" gives no language part, leaving the role
        // flags or the format's own label to name the track.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            label = "";
        } else {
            // Locale.forLanguageTag exists only from API 21 and the display category only from API
            // 24; older devices fall back to the plain Locale constructor and the default locale.
            Locale locale = Util.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale = Util.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            label = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(label)) {
                try {
                    // Uppercases the first code point rather than the first char, so a name
                    // starting with a surrogate pair is not split; a label "español" becomes
                    // "Español".
                    int offsetByCodePoints = label.offsetByCodePoints(0, 1);
                    label = label.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + label.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                label = "";
            }
        }
        String joined = joinNonEmpty(label, getRoleLabel(format));
        if (!TextUtils.isEmpty(joined)) {
            return joined;
        }
        String formatLabel = format.label;
        return !TextUtils.isEmpty(formatLabel) ? formatLabel : "";
    }

    public String getRoleLabel(Format format) {
        String label = "";
        if ((format.roleFlags & 2) != 0) {
            label = this.resources.getString(R.string.exo_track_role_alternate);
        }
        if ((format.roleFlags & 4) != 0) {
            label = joinNonEmpty(label, this.resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            label = joinNonEmpty(label, this.resources.getString(R.string.exo_track_role_commentary));
        }
        // Mask 1088 is bits 64 and 1024 together, and either bit adds the closed-captions text.
        // With flags 2 and 8 set, the result is the alternate and commentary strings joined as a
        // list.
        return (format.roleFlags & 1088) != 0 ? joinNonEmpty(label, this.resources.getString(R.string.exo_track_role_closed_captions)) : label;
    }

    public String getTrackLabel(Format format) {
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        // Guess the track type from codecs and dimensions when the MIME type gives none
        if (trackType == -1) {
            String codecs = format.codecs;
            // Codec strings are checked first, and any known width or height wins over the audio
            // fields, so a format with both a size and a sample rate counts as video.
            if (MimeTypes.getVideoMediaMimeType(codecs) != null) {
                trackType = 2;
            } else if (MimeTypes.getAudioMediaMimeType(codecs) != null) {
                trackType = 1;
            } else if (width != -1 || height != -1) {
                trackType = 2;
            } else if (channelCount != -1 || format.sampleRate != -1) {
                trackType = 1;
            }
        }
        int bitrate = format.bitrate;
        String label;
        if (trackType == 2) {
            // The video label is roles, then resolution, then bitrate in Mbps: width 1920, height
            // 1080 and bitrate 2500000 pass 1920, 1080 and 2.5 to the templates. A -1 dimension or
            // bitrate drops that part.
            label = joinNonEmpty(getRoleLabel(format),
                    width != -1 && height != -1 ? this.resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height)) : "",
                    bitrate != -1 ? this.resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f)) : "");
        } else if (trackType == 1) {
            String channelLabel;
            // Below 1 adds nothing, 1 is mono, 2 stereo, 6 or 7 the 5.1 string and 8 the 7.1
            // string, while 3 to 5 or more than 8 give the generic surround string.
            if (channelCount == -1 || channelCount < 1) {
                channelLabel = "";
            } else if (channelCount == 1) {
                channelLabel = this.resources.getString(R.string.exo_track_mono);
            } else if (channelCount == 2) {
                channelLabel = this.resources.getString(R.string.exo_track_stereo);
            } else if (channelCount == 6 || channelCount == 7) {
                channelLabel = this.resources.getString(R.string.exo_track_surround_5_point_1);
            } else if (channelCount == 8) {
                channelLabel = this.resources.getString(R.string.exo_track_surround_7_point_1);
            } else {
                channelLabel = this.resources.getString(R.string.exo_track_surround);
            }
            label = joinNonEmpty(getLanguageLabel(format), channelLabel,
                    bitrate != -1 ? this.resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f)) : "");
        } else {
            label = getLanguageLabel(format);
        }
        // An empty result from any branch falls back to the unknown-track string.
        if (label.length() == 0) {
            label = this.resources.getString(R.string.exo_track_unknown);
        }
        return label;
    }

    /**
     * Skips empty parts and folds the rest pairwise through the list-item template: ("English",
     * "", "Stereo") gives template("English", "Stereo"), and a further part nests that result as
     * the first argument. A null part throws on length().
     */
    public String joinNonEmpty(String... parts) {
        String joined = "";
        for (String part : parts) {
            if (part.length() > 0) {
                joined = TextUtils.isEmpty(joined) ? part : this.resources.getString(R.string.exo_item_list, joined, part);
            }
        }
        return joined;
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        if (resource == null) {
            return null;
        }
        return new LazyBitmapDrawableResource(this.resources, resource);
    }
}
