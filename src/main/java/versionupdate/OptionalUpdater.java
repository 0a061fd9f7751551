package versionupdate;

import upgrade.VersionUpdater;

/** Optional update: the dialog closes as the download starts. */
public class OptionalUpdater extends VersionUpdater {
}
