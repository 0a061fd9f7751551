/*
 * Outgoing-call screen. On view creation it reads the callee, media type and room id, shows the
 * callee, hides the mic and speaker controls, wires cancel, posts a 60-second timeout, registers
 * back-press and engine listeners, and requests permissions. `onStart` reports a call already
 * ended for this room to the engine's listeners. `onDestroyView` undoes the listener, pending
 * handler work and back callback. `logoutAndFinish` leaves the room and closes the host activity.
 */
package com.norravo.call.activity;

import app.dispatch.ClickDispatcher;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.core.c_2;
import androidx.camera.core.impl.utils.e;
import androidx.fragment.app.Fragment;

import com.norravo.call.R;

import app.dispatch3.DispatchRunnable;

import callkit.CallManager;

import callkit.CallKitManager;

import app.call.listeners.RtcEventListener;
import app.call.listeners.BackPressCallback;

import app.camera.CallEngine;
import app.camera.CallEngineHolder;
import app.camera.CallListener;

import user.CallUserInfo;

import room.CallRoom;

import listener.PermissionHelper;

import registry.PermissionRegistry;

import launcher.PermissionLauncher;

import app.callback2.DispatchListener;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 拨出页
 */
public class OutgoingFragment extends Fragment {

    /**
     * 1 is the default; 2 means video, and that value selects the camera permission below.
     */
    public int mediaType = 1;
    public String roomId;
    public CallUserInfo callee;
    public TextView stateTv;
    public BackPressCallback backPressedCallback;

    /**
     * Bound to the main looper, so the timeout task runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DispatchRunnable timeoutTask;
    public String statusText;
    public final RtcEventListener sessionListener = new RtcEventListener(this, 2);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_outgoing, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        c_2.l("OutgoingFragment   onDestroyView");
        CallEngine engine = CallEngineHolder.engine;
        if (sessionListener != null) {
            engine.listeners.remove(sessionListener);
        }
        // A null token removes every pending callback and message, including the 60-second
        // timeout, so it cannot fire after the view is gone.
        handler.removeCallbacksAndMessages(null);
        if (backPressedCallback != null) {
            backPressedCallback.remove();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CallKitManager callKitManager = CallManager.instance;
        CallRoom peerUser = null;
        // The stored ended call is taken only when its room id matches, and it is cleared so it is
        // reported once; `TextUtils.equals` tolerates a null `roomId`.
        if (CallManager.session.endedCall != null && TextUtils.equals(roomId, CallManager.session.endedCall.roomId)) {
            peerUser = CallManager.session.endedCall;
            CallManager.session.endedCall = null;
        }
        if (peerUser != null) {
            c_2.l("OutgoingFragment 收到提前结束的通话 roomId=" + peerUser.roomId + " reason=" + 1);
            // Every engine listener gets `onCallEnded`, not only this fragment's. Iterating a
            // `CopyOnWriteArrayList` uses a snapshot, so listeners removing themselves do not
            // disturb the loop.
            for (CallListener callListener : (CopyOnWriteArrayList<CallListener>) CallEngineHolder.engine.listeners) {
                callListener.onCallEnded();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            callee = args.getParcelable("callee");
            // 是否视频
            mediaType = args.getInt("media_type", 1);
            roomId = args.getString("room_id");
        }
        // Missing arguments or an empty room id finish the host activity and skip all setup below,
        // including the timeout and listener registration.
        if (args == null || TextUtils.isEmpty(roomId)) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        c_2.l("OutgoingFragment   onViewCreated 当前呼叫是否是视频？" + (mediaType == 2));

        ImageView avatarView = view.findViewById(R.id.avatarView);
        TextView nameTv = view.findViewById(R.id.nameTv);

        // With no callee in the arguments, the name and avatar keep their layout defaults.
        if (callee != null) {
            nameTv.setText(callee.userName);
            CallKitManager callKitManager = CallManager.instance;
            callKitManager.loadAvatar(avatarView, callee.avatarUrl, callee.userId);
        }

        stateTv = view.findViewById(R.id.stateTv);
        view.findViewById(R.id.microphoneLayout).setVisibility(View.GONE);
        view.findViewById(R.id.speakerLayout).setVisibility(View.GONE);
        view.findViewById(R.id.cancelLayout).setOnClickListener(new ClickDispatcher(this, 19));

        // The timeout is posted 60000 ms after the view is created and is cancelled in
        // `onDestroyView`.
        timeoutTask = new DispatchRunnable(this, 10);
        handler.postDelayed(timeoutTask, 60000L);

        backPressedCallback = new BackPressCallback(true);
        // Registered against the view lifecycle owner, so the dispatcher drops it when the view is
        // destroyed; `onDestroyView` also removes it explicitly.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        CallEngine engine = CallEngineHolder.engine;
        if (sessionListener != null) {
            engine.listeners.add(sessionListener);
        }

        requireActivity();
        PermissionHelper permissionHelper = PermissionHelper.getInstance();
        CallKitManager callKitManager = CallManager.instance;
        ArrayList requiredPermissions = callKitManager.listeners;
        if (requiredPermissions != null && !requiredPermissions.isEmpty()) {
            for (Object permission : requiredPermissions) {
                // only null entries can be taken over, anything else fails the cast
                if (permission != null) {
                    throw new ClassCastException();
                }
                ((ArrayList) permissionHelper.permissions).add(null);
            }
        }
        // Video (`mediaType` 2) requests camera and audio; any other value, such as the default 1,
        // requests only `RECORD_AUDIO`.
        String[] deniedPermissions = mediaType == 2
                                     ? new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}
                                     : new String[]{"android.permission.RECORD_AUDIO"};

        DispatchListener resultListener = new DispatchListener(this, 7);
        ArrayList permissions = (ArrayList) permissionHelper.permissions;
        if (permissions.size() > 0) {
            com.google.common.base.c_2.t(permissions.get(0));
            throw null;
        }
        PermissionRegistry registry = (PermissionRegistry) permissionHelper.registry;
        PermissionLauncher permissionLauncher = (PermissionLauncher) registry.permissionLauncher;
        ActivityResultLauncher launcher = (ActivityResultLauncher) permissionLauncher.launcher;
        // The launcher must already be registered, or this throws and no request is made.
        if (launcher == null) {
            throw new IllegalStateException("PermissionHelper not register");
        }
        // The callback is set before launching, so the permission result reaches `resultListener`.
        permissionLauncher.callback = resultListener;
        launcher.launch(deniedPermissions);
    }

    /**
     * Leaves the engine room with `false`, calls `e.y()`, then finishes the host activity.
     */
    public static void logoutAndFinish(OutgoingFragment outgoingFragment) {
        c_2.l("OutgoingFragment   logoutAndFinish");
        CallEngine engine = CallEngineHolder.engine;
        engine.logoutRoom(false);
        e.y();
        // A detached fragment has no activity; in that case only the logout and `e.y()` take
        // effect.
        Activity activity = outgoingFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }


}
