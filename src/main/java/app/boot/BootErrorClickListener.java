/*
 * Handles clicks on the buttons of a boot error popup, with one listener per button told apart by
 * the action code. Each click first dismisses the popup and then reads the popup's
 * buttonClickListener. That listener must be a TaggedHolder whose secondary field holds the
 * MainActivity; on the retry path, its primary field must also hold a server ID string. Action 0
 * opens the ID settings screen, and any other action asks ServerIDManager for the server info
 * again.
 */
package app.boot;

import android.content.Intent;
import android.view.View;

import com.chat.login.BootErrorPopup;
import com.chat.login.ui.IDSettingActivity;
import com.lorvevan.tsdd.demo.MainActivity;

import app.chat.ui3.ResultCallback;
import app.racing.ServerIDManager;
import app.work.TaggedHolder;

public final class BootErrorClickListener implements View.OnClickListener {
    public final int action;
    public final BootErrorPopup popup;

    public BootErrorClickListener(BootErrorPopup bootErrorPopup, int i) {
        this.action = i;
        this.popup = bootErrorPopup;
    }

    @Override
    public final void onClick(View view) {
        BootErrorPopup popup = this.popup;
        switch (this.action) {
            case 0: {
                popup.dismiss();
                BootErrorButtonListener buttonListener = popup.buttonClickListener;
                if (buttonListener != null) {
                    TaggedHolder tagged = (TaggedHolder) buttonListener;
                    MainActivity activity = (MainActivity) tagged.secondary;
                    // Replaces the main activity with the ID settings screen; finish removes the
                    // main activity from the back stack.
                    activity.startActivity(new Intent(activity, IDSettingActivity.class));
                    activity.finish();
                }
                return;
            }
            default: {
                popup.dismiss();
                BootErrorButtonListener buttonListener = popup.buttonClickListener;
                if (buttonListener != null) {
                    TaggedHolder tagged = (TaggedHolder) buttonListener;
                    String str = (String) tagged.primary;
                    MainActivity activity = (MainActivity) tagged.secondary;
                    ServerIDManager.getInstance().requestServerInfo(str, new ResultCallback(22, activity, str));
                }
                return;
            }
        }
    }
}
