package app.sticker;

import android.graphics.Path;

/** A path that sticker outlines are built on (lineTo etc. come from Path). */
public class PathBuilder extends Path {
}
