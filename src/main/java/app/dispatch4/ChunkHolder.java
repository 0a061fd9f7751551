package app.dispatch4;

import app.media.LoadableHolder;

/** Loadable for one media chunk. */
public class ChunkHolder implements LoadableHolder {
}
