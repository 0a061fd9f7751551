package action;

import com.chat.uikit.chat.FileDetailActivity;

/** Runs once the storage permission is granted (kind 10: start the file download). */
public final class PermissionAction implements Runnable {
    public final FileDetailActivity activity;
    public final int kind;

    public PermissionAction(FileDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startDownload();
    }
}
