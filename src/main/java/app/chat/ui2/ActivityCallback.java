/*
 * Three entry points share one screen: a consumer fills the adapter, the adapter listener returns
 * a tapped file's absolute path with true, and the picker result returns a path with false. A
 * picked file with a file scheme is passed on as its own path. Any other picked document is first
 * copied into the cache directory, so the screen receives a plain file path.
 */
package app.chat.ui2;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import adapters.FileAdapter;
import com.chat.uikit.chat.ChooseFileActivity;
import io.reactivex.rxjava3.functions.Consumer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Callbacks of the choose-file screen: the loaded app-file list fills the adapter, a tapped app
 * file is returned, and a file picked in the system picker is copied to the cache and returned.
 */
public class ActivityCallback implements ActivityResultCallback<Object>, Consumer<Object>, FileAdapter.Listener {
    private final ChooseFileActivity activity;

    public ActivityCallback(ChooseFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object files) {
        // Ignores values that arrive before the adapter exists or that are not lists.
        if (activity.adapter != null && files instanceof List) activity.adapter.setList((List) files);
    }

    @Override
    public void onFileClick(File file) {
        activity.returnResult(file.getAbsolutePath(), true);
    }

    @Override
    public void onActivityResult(Object result) {
        if (!(result instanceof ActivityResult)) return;
        ActivityResult r = (ActivityResult) result;
        if (r.getResultCode() != Activity.RESULT_OK || r.getData() == null || r.getData().getData() == null) return;
        Uri uri = r.getData().getData();
        if ("file".equals(uri.getScheme())) {
            activity.returnResult(uri.getPath(), false);
            return;
        }
        // getName keeps only the last path segment of the provider's name, so a name like a/b.txt
        // is written straight into the cache directory as b.txt.
        String name = new File(displayName(uri)).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) name = "file_" + System.currentTimeMillis();
        File out = new File(activity.getCacheDir(), name);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        } catch (Exception e) {
            // Removes the partly written copy before reporting the failure.
            out.delete();
            Toast.makeText(activity, com.chat.uikit.R.string.file_copy_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.returnResult(out.getAbsolutePath(), false);
    }

    private String displayName(Uri uri) {
        // Asks only for the display-name column; a failed query, an empty cursor or a null value
        // falls through to a timestamp name such as file_ plus the current milliseconds.
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
        } catch (Exception ignored) {
        }
        return "file_" + System.currentTimeMillis();
    }
}
