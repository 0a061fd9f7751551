/*
 * Shows an incoming call: caller name and avatar, and whether it is a voice or video invitation,
 * all taken from the fragment arguments. On view creation it requests recording permission, plus
 * camera permission for a video call, through a registered permission launcher. It also wires the
 * reject and accept buttons and adds an engine listener. That listener is created with the
 * fragment and removed from the engine when the view is destroyed.
 */
package com.norravo.call.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.core.c_2;
import androidx.fragment.app.Fragment;

import com.norravo.call.R;

import app.dispatch4.TaskDispatcher;

import app.call.listeners.ChannelMemberCallback;
import app.call.listeners.IncomingClickListener;
import app.call.listeners.RtcEventListener;

import app.camera.CallEngine;
import app.camera.CallEngineHolder;

import callkit.CallManagerHolder;

import app.download.AppBridge;

import user.CallUserInfo;

import listener.PermissionRequest;

import java.util.ArrayList;

/**
 * 来电界面：展示来电者头像、名字、通话类型（音频 / 视频），接听 / 拒绝
 */
public class InComingFragment extends Fragment {


    /**
     * Stays null when the arguments carry no caller, in which case the name and avatar are left as
     * laid out.
     */
    public CallUserInfo caller = null;
    public int mediaType;
    public String roomId;
    /**
     * Built once per fragment instance, so the same listener is added in onViewCreated and removed
     * in onDestroyView.
     */
    public final RtcEventListener callStateListener = new RtcEventListener(this, 1);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_incoming, container, false);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        c_2.l("InComingFragment   onDestroyView");
        CallEngine engine = CallEngineHolder.instance;
        RtcEventListener listener = callStateListener;
        if (listener != null) {
            engine.listeners.remove(listener);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 1 语音通话，2 视频通话
        mediaType = 1;

        // Without arguments the fragment stays a voice call with no caller or room id.
        if (getArguments() != null) {
            caller = getArguments().getParcelable("caller");
            mediaType = getArguments().getInt("media_type", 1);
            roomId = getArguments().getString("room_id");
        }

        // Runs right after the media type is known, because the permission set depends on it.
        requestPermissions(false);

        ImageView avatarView = view.findViewById(R.id.avatarView);
        TextView nameTv = view.findViewById(R.id.nameTv);
        TextView inviteTypeTv = view.findViewById(R.id.inviteTypeTv);

        if (caller != null) {
            nameTv.setText(caller.userName);
            CallManagerHolder.instance.loadAvatar(avatarView, caller.avatarUrl, caller.userId);
        }

        // Any value other than 1 is labelled as a video call.
        if (mediaType == 1) {
            inviteTypeTv.setText(getString(R.string.call_kit_invitation_tip, getString(R.string.call_kit_voice_call)));
        } else {
            inviteTypeTv.setText(getString(R.string.call_kit_invitation_tip, getString(R.string.call_kit_video_call)));
        }

        // Index 0 is the reject handler and index 1 the accept handler.
        view.findViewById(R.id.rejectIv).setOnClickListener(new IncomingClickListener(this, 0));
        view.findViewById(R.id.acceptIv).setOnClickListener(new IncomingClickListener(this, 1));

        CallEngine engine = CallEngineHolder.instance;

        //注册引擎回调
        RtcEventListener listener = callStateListener;
        if (listener != null) {
            engine.listeners.add(listener);
        }
    }

    /**
     * The requested set depends on mediaType: 2 asks for camera and microphone, anything else only
     * the microphone.
     */
    public final void requestPermissions(boolean isReceiveCall) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached,
        // stopping the request early.
        requireActivity();
        PermissionRequest permissionRequest = PermissionRequest.create();
        ArrayList listeners = CallManagerHolder.instance.listeners;

        if (listeners != null && !listeners.isEmpty()) {
            for (Object next : listeners) {
                if (next != null) {
                    throw new ClassCastException();
                }
                ((ArrayList) permissionRequest.pending).add(null);
            }
        }

        String[] perms = (mediaType == 2)
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.RECORD_AUDIO};

        // The result handler is told whether this request comes from accepting the call.
        ChannelMemberCallback channelMemberCallback = new ChannelMemberCallback(this, isReceiveCall);

        ArrayList pending = (ArrayList) permissionRequest.pending;
        if (pending.size() > 0) {
            com.google.common.base.c_2.t(pending.get(0));
            throw null;
        }

        TaskDispatcher dispatcher = (TaskDispatcher) permissionRequest.dispatcher;
        AppBridge helper = (AppBridge) dispatcher.target;
        ActivityResultLauncher launcher = (ActivityResultLauncher) helper.state;
        // Fails fast when no launcher has been registered, since there would be nothing to show
        // the system dialog.
        if (launcher == null) {
            throw new IllegalStateException("PermissionHelper not register");
        }
        // The callback is stored on the helper before launching, so the permission result is
        // delivered to this request's handler.
        helper.target = channelMemberCallback;

        launcher.launch(perms);

    }

}
