package app.dispatch4;

import app.menu.MediaFileUtils;

/** A media source with its file helper; released once it must no longer report errors. */
public class SourceHolder {
    public boolean released;
    public MediaFileUtils mediaUtils;
}
