/*
 * Routes a click to the action chosen by kind, which is fixed at construction. Each kind casts
 * activity to the screen that owns that action, so a mismatched pair throws ClassCastException.
 * Any unlisted kind finishes the activity.
 */
package dispatch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.chat.base.msg.mediamixed.ActMediaMixed;
import com.chat.uikit.chat.ChooseFileActivity;
import com.chat.uikit.chat.FileDetailActivity;

/** Clicks of file/media screens: 16 opens the system file picker, 17 toggles the download, 22 sends the media. */
public final class ClickDispatcher implements View.OnClickListener {
    public static final int REQUEST_SYSTEM_FILE = 16;
    public final Activity activity;
    public final int kind;

    public ClickDispatcher(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 16: {
                // The intent asks for any MIME type. CATEGORY_OPENABLE narrows the choice to items
                // that can be opened as a stream. The intent then goes to the screen's result
                // launcher.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                ((ChooseFileActivity) activity).pickFileLauncher.launch(intent);
                break;
            }
            case 17:
                FileDetailActivity.onButtonClick((FileDetailActivity) activity);
                break;
            case 22:
                ActMediaMixed.submitMedias((ActMediaMixed) activity);
                break;
            default:
                activity.finish();
        }
    }
}
