/*
 * Static wrapper for AudioAttributes.Builder.setSpatializationBehavior; callers must check for API
 * 32 or newer first.
 */
package audio;

import android.media.AudioAttributes;

/** AudioAttributes setters added in API 32. */
public final class AudioAttributesApi32 {
    private AudioAttributesApi32() {}

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
