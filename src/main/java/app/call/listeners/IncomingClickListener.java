/*
 * Click handler for the incoming-call screen's two buttons, chosen by type. Type 0 rejects: it
 * resets call-kit state, posts a reject event for the room when an engine holder exists, and
 * closes the activity. Any other type accepts by calling requestPermissions(true) on the fragment.
 */
package app.call.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.chat.base.common.AppEventBus;
import com.norravo.call.activity.InComingFragment;

import app.menu.ChannelUtils;

import callkit.CallKitManager;
import callkit.CallManager;

public final class IncomingClickListener implements View.OnClickListener {
    public final int type;
    public final InComingFragment incomingFragment;

    public IncomingClickListener(InComingFragment incomingFragment, int type) {
        this.type = type;
        this.incomingFragment = incomingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                InComingFragment fragment = incomingFragment;
                fragment.getClass();
                String roomId = fragment.roomId;
                CallKitManager callKitManager = CallManager.callKitManager;
                // State is reset first, and the reject event with the roomId is sent only while
                // callKitManager still holds an engineHolder.
                callKitManager.resetCallState();
                if (callKitManager.engineHolder != null) {
                    Log.d("RTCLogger", "RTCEngine onUserRejecton 开始调用拒绝接口");
                    AppEventBus bus = AppEventBus.instance;
                    bus.m(roomId, new ChannelUtils(17));
                }
                // The activity is finished whether or not the event was sent, and a detached
                // fragment yields null, so nothing is closed.
                Activity realActivity = fragment.getActivity_2();
                if (realActivity == null) return;
                realActivity.finish();
                return;
            default:
                InComingFragment fragment2 = incomingFragment;
                fragment2.getClass();
                Log.d("InComingFragment", "onViewCreated: acceptIv");
                fragment2.requestPermissions(true);
                return;
        }
    }
}
