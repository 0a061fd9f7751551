/*
 * Floating window for a ringing incoming call that reacts to three clicks. Reject closes the
 * window and resets call state, and sends a reject event for the room when the engine holder
 * exists. Accept collects the runtime permissions the mode needs into an ActionMenu request, with
 * a MultiCallback on this window. Tapping the body opens the incoming call page for the room and
 * closes the window.
 */
package app.welroro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.collection.j_2;

import app.callback2.MultiCallback;
import callkit.CallManager;
import callkit.CallManagerHolder;
import com.chat.base.common.AppEventBus;
import com.norravo.call.R;
import com.norravo.call.activity.CallActivity;
import app.camera.CallEngine;
import app.camera.CallEngineHolder;
import factory.MenuItemFactory;
import floatwindow.BaseFloatWindow;
import app.menu.ChannelUtils;
import model.MenuItem2;
import permission.PermissionItem;
import app.callback.ActionMenu;

import java.util.ArrayList;

public final class IncomingWelroRoWindow extends BaseFloatWindow implements View.OnClickListener {
    public int mode;
    /**
     * Removed from the engine's listener list on cancel when it is non-null.
     */
    public IncomingCallListener listener;
    public String roomId;

    public IncomingWelroRoWindow(Activity activity) {
        super(activity);
    }

    @Override
    public final void cancel() {
        // super.cancel runs first, then the listener is unregistered.
        super.cancel();
        androidx.camera.core.c_2.l("InComingWelroRoWindow cancel");
        CallEngine engine = CallEngineHolder.instance;
        IncomingCallListener listener = this.listener;
        if (listener != null) {
            engine.listeners.remove(listener);
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        int rejectId = R.id.rejectIv;
        // roomId and mode are read once up front and used by whichever branch runs.
        String roomId = this.roomId;
        int mode = this.mode;
        if (id == rejectId) {
            cancel();
            androidx.camera.core.impl.utils.e.y();
            CallManager callManager = CallManagerHolder.instance;
            // State is reset before the engineHolder check, so it is reset even when no reject
            // event is sent.
            callManager.resetCallState();
            if (callManager.engineHolder != null) {
                Log.d("RTCLogger", "RTCEngine onUserRejecton 开始调用拒绝接口");
                // Sent only when callManager.engineHolder is non-null; otherwise rejecting just
                // closes the window and resets state.
                AppEventBus.instance.send(roomId, new ChannelUtils(17));
            }
        } else if (id == R.id.acceptIv) {
            ArrayList<MenuItem2> permissions = new ArrayList<>();
            // Mode 1 needs only RECORD_AUDIO; any other mode also needs CAMERA. Items are reused
            // from MenuItemFactory.cache by permission name. On a miss, a new PermissionItem is
            // created and cached, so repeated accepts share the same objects.
            if (mode == 1) {
                j_2 cache = MenuItemFactory.cache;
                MenuItem2 audio = (MenuItem2) cache.get("android.permission.RECORD_AUDIO");
                if (audio == null) {
                    audio = new PermissionItem("android.permission.RECORD_AUDIO", 23);
                    cache.put(audio.getPermissionName(), audio);
                }
                permissions.add(audio);
            } else {
                j_2 cache = MenuItemFactory.cache;
                MenuItem2 audio = (MenuItem2) cache.get("android.permission.RECORD_AUDIO");
                if (audio == null) {
                    audio = new PermissionItem("android.permission.RECORD_AUDIO", 23);
                    cache.put(audio.getPermissionName(), audio);
                }
                permissions.add(audio);
                MenuItem2 camera = (MenuItem2) cache.get("android.permission.CAMERA");
                if (camera == null) {
                    camera = new PermissionItem("android.permission.CAMERA", 23);
                    cache.put(camera.getPermissionName(), camera);
                }
                permissions.add(camera);
            }

            ContextWrapper context = pageContext;
            ActionMenu request = new ActionMenu(context);
            if (!permissions.isEmpty()) {
                for (int index = 0; index < permissions.size(); index++) {
                    MenuItem2 permission = permissions.get(index);
                    // Each permission is removed before it is added, so it appears once in the
                    // request list and moves to the end instead of being duplicated.
                    ArrayList items = (ArrayList) request.items;
                    items.remove(permission);
                    items.add(permission);
                }
            }

            request.request(new MultiCallback(this, 24));
        } else if (id == R.id.incomingLayout) {
            Context context = pageContext;
            // The intent carries the "page_incoming" page and the mode, plus roomId as the
            // "room_id" extra.
            Intent intent = CallActivity.createIntent(context, "page_incoming", mode);
            intent.putExtra("room_id", roomId);
            context.startActivity(intent);
            // cancel runs after startActivity, so the page is launched while the window and its
            // context are still live.
            cancel();
        }
    }
}
