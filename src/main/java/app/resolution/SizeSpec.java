package app.resolution;

import android.util.Size;

/** A bounding camera output size requested by a use case. */
public class SizeSpec {
    public final Size size;

    public SizeSpec(Size size) { this.size = size; }
}
