// Stand-in for ExoPlayer (not served here): a Bundleable creator (obfuscated Bundleable.Creator).
package com.google.android.exoplayer2;

import android.os.Bundle;

/** Restores a value from a Bundle. */
public interface e {
    f_2 c(Bundle bundle);
}
