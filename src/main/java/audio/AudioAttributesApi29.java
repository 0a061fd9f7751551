/*
 * Static wrapper for AudioAttributes.Builder.setAllowedCapturePolicy; callers must check for API
 * 29 or newer first.
 */
package audio;

import android.media.AudioAttributes;

/** AudioAttributes setters added in API 29. */
public final class AudioAttributesApi29 {
    private AudioAttributesApi29() {}

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
