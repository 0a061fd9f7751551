// Stand-in for ExoPlayer (not served here): object that can be stored in a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

/** Object that can be written to a Bundle and restored by a Creator. */
public interface Bundleable {
    /** Restores an instance from a Bundle. */
    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
