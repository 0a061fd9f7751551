package app.group;

import app.scanner.ScanModel;

/** Holds the shared group model used for member sync and queries. */
public final class GroupModel {
    public static final ScanModel instance = new ScanModel(0);

    private GroupModel() {
    }
}
