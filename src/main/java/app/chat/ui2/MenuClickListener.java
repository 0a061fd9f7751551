/*
 * One click listener whose action is chosen by the mode given at construction. Modes 0 and 2 do
 * nothing. Mode 1 flips the call engine's remoteAudioOn flag and passes the new value to
 * useFrontCamera. Mode 3 and any unlisted mode invoke the "wk_scan_show" endpoint. Mode 4 shows
 * the "tab_menus" endpoints in the menu dialog.
 */
package app.chat.ui2;

import android.view.View;

import com.chat.login.ui.WKWebLoginActivity;
import com.chat.uikit.search.AddFriendsActivity;

import app.camera.CallEngine;
import app.camera.CallEngineHolder;
import app.event.EventBus;
import app.menu.DialogHolder;
import androidx.camera.core.c_2;

import java.util.ArrayList;

public final class MenuClickListener
implements View.OnClickListener {
    public final int mode;

    public MenuClickListener(int n) {
        this.mode = n;
    }

    private final void handleClick(View object) {
    }

    @Override
    public final void onClick(View object) {
        switch (this.mode) {
            // Any mode outside 0 to 4, such as 5 or -1, lands here and acts like mode 3.
            default: {
                int flag = AddFriendsActivity.DEFAULT_FLAG;
                EventBus.endpointManager.invokeEndpointBySid(null, "wk_scan_show");
                return;
            }
            case 4: {
                ArrayList list = EventBus.endpointManager.invokeEndpointsByCategory(null, "tab_menus");
                // A null list skips the dialog. Either way, control falls into case 2 and returns.
                if (list != null) {
                    DialogHolder.menuDialog.show(object, list);
                }
            }
            case 2: {
                return;
            }
            case 3: {
                int flag = WKWebLoginActivity.DEFAULT_FLAG;
                EventBus.endpointManager.invokeEndpointBySid(null, "wk_scan_show");
                return;
            }
            case 1: {
                CallEngine engine = CallEngineHolder.engine;
                // The new state is the opposite of the old one. If wasOn is false, the flag
                // becomes true and useFrontCamera(true) is called.
                boolean wasOn = engine.remoteAudioOn;
                engine.remoteAudioOn = !wasOn;
                c_2.l(!wasOn ? "\u5f00\u542f\u524d\u7f6e\u6444\u50cf\u5934" : "\u5f00\u542f\u540e\u7f6e\u6444\u50cf\u5934");
                engine.zegoEngine.useFrontCamera(engine.remoteAudioOn);
                return;
            }
            case 0: 
        }
    }
}
