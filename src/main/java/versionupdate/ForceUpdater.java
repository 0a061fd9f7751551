package versionupdate;

import upgrade.VersionUpdater;

/** Mandatory update: the dialog stays up showing progress until the package is installed. */
public class ForceUpdater extends VersionUpdater {
}
