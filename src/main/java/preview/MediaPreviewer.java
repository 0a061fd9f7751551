package preview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

/** Opens a list of media at a given position for full-screen viewing. */
public final class MediaPreviewer {
    private MediaPreviewer() {
    }

    /** Shows the item at position with the system viewer; the listener (if any) is ignored. */
    public static void open(Context context, int position, ArrayList<LocalMedia> list, Object listener) {
        if (list == null || list.isEmpty()) return;
        LocalMedia media = list.get(Math.max(0, Math.min(position, list.size() - 1)));
        String path = media.getAvailablePath();
        if (path == null) return;
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null) uri = Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w("MediaPreviewer", "Unable to open viewer for " + uri, e);
        }
    }
}
