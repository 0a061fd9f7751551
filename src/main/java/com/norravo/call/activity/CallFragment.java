/*
 * Runs the in-call screen for a voice or video call whose state lives in the shared call engine
 * and call manager singletons. onViewCreated reads the media type and stream id from the
 * arguments. It takes the engine's reusable TextureViews, picks which users to show, and starts
 * preview and playback. It then registers an engine listener and wires the buttons.
 * renderVideoViews lays the two videos or avatar placeholders into the big and small containers.
 * When the screen stops during a call, onStop chooses between an explicit hang-up, a pending
 * overlay-permission request, handing the call to a float window, or ending the call. The flags
 * isEndingCall, isShowingFloatWindow and isWaitingOverlayPermission steer those lifecycle
 * callbacks.
 */
package com.norravo.call.activity;

import app.callback.ActionMenu;

import result.MenuResultCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.j0_2;
import androidx.camera.core.c_2;
import androidx.fragment.app.Fragment;

import com.norravo.call.R;
import com.norravo.call.view.RoundCornerFrameLayout;

import dialog.FloatWindow;

import app.dispatch3.DispatchRunnable;

import callkit.CallManager;
import callkit.CallManagerHolder;

import app.chat.ui2.MenuClickListener;

import app.call.listeners.CallDialogClickListener;
import app.call.listeners.CallViewClickListener;
import app.call.listeners.RtcEventListener;

import app.camera.CallEngine;
import app.camera.CallEngineHolder;

import factory.MenuItemFactory;

import model.MenuItem2;

import user.CallUserInfo;

import widget.DialogBuilder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 通话界面：音视频画面渲染、麦克风 / 摄像头 / 扬声器控制、挂断、大小屏切换、悬浮窗
 */
public class CallFragment extends Fragment {


    public TextView timeTv;
    public TextView micStatusTv;
    public TextView cameraStatusTv;
    public TextView audioDeviceTv;


    public ImageView micIv;
    public ImageView cameraIv;
    public ImageView hangupIv;

    public ImageView cameraSwitchIv;
    public ImageView audioDeviceIv;
    public ImageView minimizeIv;

    public LinearLayout bottomMenuLl;
    public LinearLayout cameraControlLl;
    public LinearLayout cameraSwitchControlLl;

    public TextureView localTextureView;
    public TextureView remoteTextureView;

    public ImageView localAvatarIv;
    public ImageView remoteAvatarIv;
    public TextView localNameTv;
    public TextView remoteNameTv;

    /**
     * The pair of containers that renderVideoViews fills; localSmall decides which video goes into
     * the big one.
     */
    public RoundCornerFrameLayout smallVideoContainer;
    public FrameLayout bigVideoContainer;
    public CallUserInfo remoteUser;

    /**
     * Engine listener created in onViewCreated and removed in onDestroyView, so the engine never
     * calls back into a destroyed view.
     */
    public RtcEventListener callStateListener;
    public j0_2 backPressedCallback;

    /**
     * Stays empty unless the arguments carry a stream id; while it is empty, onViewCreated starts
     * no preview or playback.
     */
    public String streamId = "";

    /**
     * Detaches first because a View can have only one parent, and addView would otherwise throw
     * IllegalStateException. Null arguments make this a no-op.
     */
    public static void attachView(ViewGroup parent, TextureView view) {
        if (parent == null || view == null) {
            return;
        }
        detachFromParent(view);
        parent.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    /**
     * Only a ViewGroup parent can remove the view; a view with no parent is left as it is.
     */
    public static void detachFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * True puts the remote video in the big container and the local video in the small one; false
     * swaps them.
     */
    public boolean localSmall = true;
    // 1 语音通话，2 视频通话
    public int mediaType = 1;

    /**
     * Set once by endCall so a second hang-up and the onStop handling both become no-ops.
     */
    public boolean isEndingCall = false;
    /**
     * Set by floatCall so onStop does not end the call and onDestroyView leaves the TextureViews
     * attached to the float window.
     */
    public boolean isShowingFloatWindow = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_call, container, false);
    }

    /**
     * Set by requestOverlayPermission before the system settings page opens and cleared on the
     * next onResume, so the onStop caused by leaving for that page does not end the call.
     */
    public boolean isWaitingOverlayPermission = false;

    /**
     * Only reports the outcome of the settings page; it does not float the call itself, so that
     * happens on a later onStop.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // 检查是否正在等待系统悬浮窗权限设置结果
        if (isWaitingOverlayPermission) {
            isWaitingOverlayPermission = false;
            c_2.l("CallFragment 从系统权限设置页面返回");
            if (MenuItemFactory.getInstance().isGrantedPermission(requireContext())) {
                c_2.l("用户已在设置页面开启悬浮窗权限");
            } else {
                c_2.l("用户在设置页面未开启悬浮窗权限");
            }
        }
    }


    /**
     * The checks run in a fixed order. First, no call in progress (callState 0) means there is
     * nothing to do. Then an explicit hang-up, an active float window or a pending permission page
     * each return early. Only after all of these does the overlay permission decide between
     * floating the call and ending it.
     */
    @Override
    public final void onStop() {
        super.onStop();

        c_2.l("CallFragment onStop isCalling=" + (CallManagerHolder.instance.callState != 0)
                + " isEndingCall=" + isEndingCall
                + " isShowingFloatWindow=" + isShowingFloatWindow
        );

        // 通话未开始，不处理
        if (CallManagerHolder.instance.callState == 0) {
            return;
        }

        //主动挂断的流程，不处理
        if (isEndingCall) {
            return;
        }

        //悬浮窗已接管显示，Fragment 不要自己结束通话
        if (isShowingFloatWindow) {
            return;
        }

        // 系统悬浮窗设置页不应自动结束通话
        if (isWaitingOverlayPermission) {
            c_2.l("CallFragment onStop：正处于系统权限申请中，跳过处理");
            return;
        }


        // With the overlay allowed, the call continues in a float window; without it, leaving the
        // screen hangs up.
        if (MenuItemFactory.getInstance().isGrantedPermission(requireContext())) {
            c_2.l("CallFragment onStop：当前正在通话，有悬浮窗权限，准备将 TextureView 交给浮窗");
            floatCall();
        } else {
            // 没有悬浮窗权限，退出需要结束通话
            c_2.l("CallFragment onStop：当前正在通话，没有悬浮窗权限，结束通话");
            endCall();
        }
    }

    /** Hands the call to the float window (Home, or the minimise button with the overlay allowed) and closes the screen. */
    public final void floatCall() {
        isShowingFloatWindow = true;

        // 交给浮窗显示
        CallEngineHolder.instance.startCallUi(
                requireActivity().getApplication(),
                mediaType,
                streamId
        );
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Unregisters the engine listener and cancels the pending menu-hide task before the views go
     * away.
     */
    @Override
    public final void onDestroyView() {
        c_2.l("CallFragment onDestroyView");

        if (callStateListener != null) {
            CallEngineHolder.instance.listeners.remove(callStateListener);
            callStateListener = null;
        }

        mainHandler.removeCallbacks(hideMenuRunnable);

        //只有没有显示浮窗时才脱离 TextureView
        if (!isShowingFloatWindow) {
            detachFromParent(localTextureView);
            detachFromParent(remoteTextureView);
        } else {
            c_2.l("CallFragment onDestroyView：当前 remoteView 已交给浮窗，Fragment 不再移除 remoteView");
        }

        super.onDestroyView();
    }

    /**
     * Idempotent through isEndingCall, which is set before the activity finishes so the resulting
     * onStop skips its own end-call path.
     */
    public final void endCall() {
        if (isEndingCall) {
            return;
        }
        isEndingCall = true;

        c_2.l("CallFragment endCall");

        CallEngine engine = CallEngineHolder.instance;
        long duration;
        // The engine's timerBase is reported as the call duration; updateCallTime formats the same
        // value as seconds.
        duration = engine.timerBase;
        CallManagerHolder.instance.onCallEnd(duration);

        // Leaves the room after the manager is told the call ended, then closes the screen.
        engine.logoutRoom(false);

        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * If the overlay is already allowed, it goes straight to requestOverlayPermission(true).
     * Otherwise it shows the explanation dialog with both button flags set to true, unlike the
     * false flags used on first display in onViewCreated.
     */
    public final void checkOverlayPermission() {
        Context context = requireContext();
        if (MenuItemFactory.getInstance().isGrantedPermission(context)) {
            requestOverlayPermission(true);
        } else {
            showPermissionDialog(getString(R.string.call_kit_alert_window_dialog_title),
                    getString(R.string.call_kit_alert_window_dialog_content),
                    getString(R.string.call_kit_alert_window_dialog_positive),
                    getString(R.string.call_kit_alert_window_dialog_negative),
                    true, true);
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, the defaults stay: voice call (1) and an empty stream id.
        if (getArguments() != null) {
            mediaType = getArguments().getInt("media_type", 1);
            streamId = getArguments().getString("stream_id", "");
        }

        c_2.l("CallFragment onViewCreated 是否视频通话=" + (mediaType == 2)
                + " streamId=" + streamId
        );

        // ui
        bigVideoContainer = view.findViewById(R.id.bigVideoContainer);
        smallVideoContainer = view.findViewById(R.id.smallVideoContainer);

        localAvatarIv = view.findViewById(R.id.localAvatar);
        localNameTv = view.findViewById(R.id.localNameTv);

        remoteAvatarIv = view.findViewById(R.id.remoteAvatar);
        remoteNameTv = view.findViewById(R.id.remoteNameTv);

        timeTv = view.findViewById(R.id.timeTv);

        micStatusTv = view.findViewById(R.id.tv_mic);
        cameraStatusTv = view.findViewById(R.id.tv_camera);
        audioDeviceTv = view.findViewById(R.id.tv_audio_device);

        micIv = view.findViewById(R.id.img_mute);
        cameraIv = view.findViewById(R.id.img_camera);
        hangupIv = view.findViewById(R.id.img_hangup);
        cameraSwitchIv = view.findViewById(R.id.img_camera_switch);
        audioDeviceIv = view.findViewById(R.id.img_audio_device);
        minimizeIv = view.findViewById(R.id.minimizeIv);

        bottomMenuLl = view.findViewById(R.id.bottomMenuLl);
        cameraControlLl = view.findViewById(R.id.ll_camera);
        cameraSwitchControlLl = view.findViewById(R.id.ll_camera_switch);

        //复用引擎里的 TextureView
        CallEngine engine = CallEngineHolder.instance;

        // 引擎里还没有时再创建
        Context context = requireContext();
        // The TextureViews are created once and stored on the engine, so a recreated screen or the
        // float window reuses the same surfaces.
        if (engine.localView == null) {
            engine.localView = new TextureView(context);
        }
        localTextureView = engine.localView;
        Context remoteContext = requireContext();
        if (engine.previewView == null) {
            engine.previewView = new TextureView(remoteContext);
        }
        remoteTextureView = engine.previewView;

        // Not focusable or clickable, so taps fall through to the container click listeners set
        // below.
        localTextureView.setFocusable(false);
        localTextureView.setClickable(false);
        remoteTextureView.setFocusable(false);
        remoteTextureView.setClickable(false);

        // 先从父布局移除，防止仍挂在浮窗或其他布局上
        detachFromParent(localTextureView);
        detachFromParent(remoteTextureView);

        CallManager callManager = CallManagerHolder.instance;
        //本地 / 远端用户 初始化
        CallUserInfo self;
        CallUserInfo remote;

        CallUserInfo local = callManager.localUser;
        CallUserInfo peer = callManager.peerUser;
        // When the manager's local and peer users share a userId, remoteUser is taken as the other
        // side. Otherwise peer is the other side and remoteUser only fills in a missing local
        // user. For example, if local and peer are both "u1", self is local and remote is
        // callManager.remoteUser.
        if (local != null && peer != null && TextUtils.equals(local.userId, peer.userId)) {
            self = local;
            remote = callManager.remoteUser;
        } else {
            // 正常情况
            self = local;
            remote = peer;
            if (self == null) {
                self = callManager.remoteUser;
            }
        }

        // Kept in a field because renderVideoViews and the voice layout below both read it.
        remoteUser = remote;

        c_2.l("CallFragment initView self=" + (self == null ? "null" : self.userId)
                + " remote=" + (remote == null ? "null" : remote.userId));

        // 初始化展示
        if (mediaType == 2) {
            renderVideoViews();
        } else {
            // 语音通话：不显示任何 TextureView
            detachFromParent(localTextureView);
            detachFromParent(remoteTextureView);

            // 本地头像 & 昵称固定显示对方
            localAvatarIv.setVisibility(View.VISIBLE);
            localNameTv.setVisibility(View.VISIBLE);
            localNameTv.setText(remoteUser == null ? "" : remoteUser.userName);
            callManager.loadAvatar(localAvatarIv,
                    remoteUser == null ? "" : remoteUser.avatarUrl,
                    remoteUser == null ? "" : remoteUser.userId
            );
            // 远端头像 & 昵称展示当前用户
            remoteAvatarIv.setVisibility(View.VISIBLE);
            remoteNameTv.setVisibility(View.VISIBLE);
            remoteNameTv.setText(self == null ? "" : self.userName);
            callManager.loadAvatar(remoteAvatarIv,
                    self == null ? "" : self.avatarUrl,
                    self == null ? "" : self.userId
            );
        }

        // 通话时间显示
        updateCallTime(engine.timerBase);

        // 控制条初始状态
        backPressedCallback = new j0_2(this, 3);
        // Registered with the view lifecycle owner, so the back handler is removed automatically
        // when this view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        showBottomMenu();
        updateMicUi();
        updateCameraUi();
        updateSpeakerUi();

        //监听引擎回调
        callStateListener = new RtcEventListener(this, 0);
        // Added only after the views and controls are initialised, so engine callbacks find them
        // ready.
        engine.listeners.add(callStateListener);

        //开启预览 & 拉流
        if (!TextUtils.isEmpty(streamId)) {
            c_2.l("CallFragment onViewCreated 携带 streamId=" + streamId);
            engine.startPreviewAndPlay(streamId, mediaType, localTextureView, remoteTextureView);

            // For video, the layout is rendered again after the engine has been handed the
            // TextureViews for preview and playback.
            if (mediaType == 2) {
                renderVideoViews();
            }
        }

        // 最小化
        minimizeIv.setOnClickListener(new CallViewClickListener(this, 0));
        bigVideoContainer.setOnClickListener(new CallViewClickListener(this, 1));
        smallVideoContainer.setOnClickListener(new CallViewClickListener(this, 2));

        // 静音（关闭麦克风）
        micIv.setOnClickListener(new CallViewClickListener(this, 3));
        cameraIv.setOnClickListener(new CallViewClickListener(this, 4));

        hangupIv.setOnClickListener(new CallViewClickListener(this, 5));
        // The camera-switch button gets a MenuClickListener instead of a CallViewClickListener.
        cameraSwitchIv.setOnClickListener(new MenuClickListener(1));

        audioDeviceIv.setOnClickListener(new CallViewClickListener(this, 6));
        // 检查是否有浮窗权限
        if (!MenuItemFactory.getInstance().isGrantedPermission(requireContext())) {
            //显示申请权限弹窗
            showPermissionDialog(getString(R.string.call_kit_alert_window_dialog_title),
                    getString(R.string.call_kit_alert_window_dialog_content),
                    getString(R.string.call_kit_alert_window_dialog_positive),
                    getString(R.string.call_kit_alert_window_dialog_negative),
                    false, false);
        }
    }


    /**
     * Returns without change when the fragment is not added or any container or TextureView is
     * still null. Reading the engine's camera flags, it first hides all four placeholders. Each
     * slot then gets its video if that side's camera is on; otherwise the matching avatar and name
     * are shown instead. The local avatar pair always stands in for the big container and the
     * remote pair for the small one.
     */
    public final void renderVideoViews() {
        if (!isAdded()) {
            return;
        }

        if (bigVideoContainer == null
                || smallVideoContainer == null
                || localTextureView == null
                || remoteTextureView == null) {
            return;
        }

        CallEngine engine = CallEngineHolder.instance;
        // Both camera states are read from the engine at call time, so this method is re-run
        // whenever either changes.
        boolean selfCamOn = engine.videoEnabled;
        boolean remoteCamOn = engine.remoteCameraOn;

        c_2.l("renderVideoViews localSmall=" + localSmall
                + " localCameraOpen=" + selfCamOn
                + " remoteCameraOpen=" + remoteCamOn
        );

        // 防止旧的 TextureView 仍然挂在大小屏上
        detachFromParent(localTextureView);
        // Detaching both up front means a view whose camera is now off is removed from its
        // container and not left showing a stale frame.
        detachFromParent(remoteTextureView);

        // 默认先全部隐藏占位头像，后面根据摄像头状态重新打开
        localAvatarIv.setVisibility(View.GONE);
        localNameTv.setVisibility(View.GONE);
        remoteAvatarIv.setVisibility(View.GONE);
        remoteNameTv.setVisibility(View.GONE);

        // Taken directly from the manager's localUser, not the self resolved in onViewCreated.
        CallUserInfo self = CallManagerHolder.instance.localUser;

        // For example, with localSmall true, remote camera on and local camera off, the remote
        // video fills the big container and this user's avatar shows in the small one.
        if (localSmall) {
            // 远端大屏，本地小屏
            c_2.l("renderVideoViews：远端大屏，本地小屏");

            // 设置对应头像昵称
            setLocalUserInfo(remoteUser);
            // The big-slot placeholder shows the other party and the small-slot placeholder shows
            // this user.
            setRemoteUserInfo(self);

            // 远端摄像头控制远端大屏
            if (remoteCamOn) {
                c_2.l("renderVideoViews：远端摄像头打开 -> 远端视频大屏");
                attachView(bigVideoContainer, remoteTextureView);
            } else {
                // 远端摄像头关闭，大屏显示远端头像昵称
                c_2.l("renderVideoViews：远端摄像头关闭 -> 显示远端头像昵称");
                localAvatarIv.setVisibility(View.VISIBLE);
                localNameTv.setVisibility(View.VISIBLE);
            }

            // 本地摄像头控制自己小屏, 本人占小屏（本地TextureView）
            if (selfCamOn) {
                c_2.l("renderVideoViews：本地摄像头打开 -> 本地视频小屏");
                attachView(smallVideoContainer, localTextureView);
            } else {
                // 本地摄像头关闭，显示自己头像（兜底）
                c_2.l("renderVideoViews：本地摄像头关闭 -> 显示本地头像昵称");
                remoteAvatarIv.setVisibility(View.VISIBLE);
                remoteNameTv.setVisibility(View.VISIBLE);
            }
        } else {
            // 本地大屏，远端小屏
            c_2.l("renderVideoViews：本地大屏，远端小屏");

            // Roles reversed: this user labels the big slot and the other party labels the small
            // one.
            setLocalUserInfo(self);
            setRemoteUserInfo(remoteUser);

            // 本地摄像头控制本地大屏
            if (selfCamOn) {
                c_2.l("renderVideoViews：本地摄像头打开 -> 本地视频大屏");
                attachView(bigVideoContainer, localTextureView);
            } else {
                c_2.l("renderVideoViews：本地摄像头关闭 -> 显示本地头像昵称");
                localAvatarIv.setVisibility(View.VISIBLE);
                localNameTv.setVisibility(View.VISIBLE);
            }

            //远端摄像头控制远端小屏
            if (remoteCamOn) {
                c_2.l("renderVideoViews：远端摄像头打开 -> 远端视频小屏");
                attachView(smallVideoContainer, remoteTextureView);
            } else {
                // 远端摄像头关闭，显示远端头像（兜底）
                c_2.l("renderVideoViews：远端摄像头关闭 -> 显示远端头像昵称");
                remoteAvatarIv.setVisibility(View.VISIBLE);
                remoteNameTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing while the activity is missing or finishing, since a dialog cannot be shown
     * there.
     */
    public final void showPermissionDialog(String title, String content, String positive, String negative,
                                           boolean positiveFlag, boolean negativeFlag) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        final DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitle(title);
        FloatWindow params = builder.params;
        params.message = content;
        // Each button's listener gets its own flag and an index: 0 for positive, 1 for negative.
        CallDialogClickListener positiveListener = new CallDialogClickListener(this, positiveFlag, 0);
        params.positiveText = positive;
        params.positiveListener = positiveListener;
        CallDialogClickListener negativeListener = new CallDialogClickListener(this, negativeFlag, 1);
        params.negativeText = negative;
        params.negativeListener = negativeListener;
        // Not cancelable, so the dialog only closes through one of its two buttons.
        params.cancelable = false;
        builder.create().show();
    }

    /**
     * Null-safe: a null user shows an empty name and asks for an avatar with empty url and id.
     */
    public final void setLocalUserInfo(CallUserInfo remoteUser) {
        localNameTv.setText(remoteUser == null ? "" : remoteUser.userName);
        CallManagerHolder.instance.loadAvatar(localAvatarIv,
                remoteUser == null ? "" : remoteUser.avatarUrl,
                remoteUser == null ? "" : remoteUser.userId
        );
    }

    public final void setRemoteUserInfo(CallUserInfo self) {
        remoteNameTv.setText(self == null ? "" : self.userName);
        CallManagerHolder.instance.loadAvatar(remoteAvatarIv,
                self == null ? "" : self.avatarUrl,
                self == null ? "" : self.userId
        );
    }

    /**
     * Posts to the main looper so the hide task touches views on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    //底部按钮自动隐藏
    public final DispatchRunnable hideMenuRunnable = new DispatchRunnable(this, 9);


    /**
     * Each call shows the menu, fits the camera controls to the media type and restarts the
     * auto-hide timer.
     */
    public final void showBottomMenu() {
        if (bottomMenuLl == null) {
            return;
        }
        bottomMenuLl.setVisibility(View.VISIBLE);
        // 根据通话类型切换显示
        if (mediaType == 2) {
            c_2.l("当前是视频通话，显示摄像头相关 UI");
            cameraControlLl.setVisibility(View.VISIBLE);
            cameraSwitchControlLl.setVisibility(View.VISIBLE);
        } else {
            c_2.l("当前是音频通话，隐藏摄像头相关 UI");
            cameraControlLl.setVisibility(View.GONE);
            cameraSwitchControlLl.setVisibility(View.GONE);
        }

        // Cancelling before posting keeps a single pending hide, so each call pushes the hide back
        // a full 15000 ms (15 seconds).
        mainHandler.removeCallbacks(hideMenuRunnable);
        mainHandler.postDelayed(hideMenuRunnable, 15000);
    }

    /**
     * Marks isWaitingOverlayPermission before opening anything so onStop will not end the call. It
     * then registers the shared menu item with a new ActionMenu and passes isCallingPresed on to
     * the result callback.
     */
    public final void requestOverlayPermission(boolean isCallingPresed) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        //标记正在申请系统权限
        isWaitingOverlayPermission = true;

        ActionMenu actionMenu = new ActionMenu(activity);


        MenuItem2 item = MenuItemFactory.getInstance();

        //先移除再添加，避免重复
        ArrayList items = (ArrayList) actionMenu.items;
        // Removing before adding keeps the shared instance in the list exactly once.
        items.remove(item);
        items.add(item);

        actionMenu.setResultCallback(new MenuResultCallback(9, this, isCallingPresed));
    }


    /**
     * Prints hours only when non-zero. For example, 3725 gives h=1, m=2, s=5 and shows "01:02:05",
     * while 125 gives "02:05".
     */
    public final void updateCallTime(long seconds) {
        if (timeTv == null) {
            return;
        }
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            timeTv.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s));
        } else {
            timeTv.setText(String.format(Locale.getDefault(), "%02d:%02d", m, s));
        }
    }

    /**
     * Icon and label both follow the engine's audioEnabled flag.
     */
    public final void updateMicUi() {
        boolean on = CallEngineHolder.instance.audioEnabled;
        micIv.setImageResource(on ? R.mipmap.call_kit_ic_mic_unmute : R.mipmap.call_kit_ic_mic_mute);
        micStatusTv.setText(on ? R.string.call_kit_microphone_on : R.string.call_kit_microphone_off);
    }

    /**
     * Icon and label both follow the engine's videoEnabled flag.
     */
    public final void updateCameraUi() {
        boolean on = CallEngineHolder.instance.videoEnabled;
        cameraIv.setImageResource(on ? R.mipmap.call_kit_ic_camera_enable : R.mipmap.call_kit_ic_camera_disable);
        cameraStatusTv.setText(on ? R.string.call_kit_camera_on : R.string.call_kit_camera_off);
    }

    /**
     * The speaker icon and text are driven by the engine's remoteVideoOn field.
     */
    public final void updateSpeakerUi() {
        boolean speakerOn = CallEngineHolder.instance.remoteVideoOn;
        audioDeviceIv.setImageResource(speakerOn ? R.mipmap.call_kit_ic_handsfree_enable : R.mipmap.call_kit_ic_handsfree_disable);
        audioDeviceTv.setText(speakerOn ? R.string.call_kit_speaker_on : R.string.call_kit_speaker_off);
    }




}
