/*
 * Floating window for an ongoing call. It shows the peer's name and avatar and a running duration,
 * and in mode 2 the remote video TextureView moved into its render container. The constructor
 * builds the views, picks which user to show, registers a CallStateListener with the call engine,
 * and wires clicks back to the call page. Engine callbacks reach the views through runOnMain. The
 * cancelled flag makes teardown happen once and lets pending tasks skip their work.
 */
package app.welroro;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import user.CallUserInfo;
import callkit.CallManager;
import callkit.CallManagerHolder;
import com.norravo.call.R;
import drag.DragBehavior;
import app.camera.CallEngineHolder;
import floatwindow.BaseFloatWindow;

public final class WelroRoWindow extends BaseFloatWindow {

    public final int mode;
    public final String streamId;
    public final TextureView remoteView;
    public final FrameLayout renderContainer;
    public final TextView nameView;
    public final TextView timeView;
    public final CallUserInfo userInfo;
    public CallStateListener listener;
    /**
     * Set by cancel and never cleared; posted tasks and click handlers check it before touching
     * views.
     */
    public boolean cancelled = false;
    /**
     * Written by CallStateListener.onTimer on the callback thread and read on the main thread by
     * CallTimerTask.
     */
    public long elapsedSeconds;

    public WelroRoWindow(Application context, int callType, String streamId, TextureView remoteView) {
        super(context);
        this.mode = callType;
        this.streamId = streamId;
        this.remoteView = remoteView;
        setContentView(R.layout.window_call);
        DragBehavior builder = new DragBehavior(1);
        builder.clampToScreen = false;
        setDraggable(builder);
        setPosition(0, 0.1f, Gravity.TOP | Gravity.END);
        renderContainer = (FrameLayout) findViewById(R.id.renderer);
        ImageView avatarView = (ImageView) findViewById(R.id.avatarView);
        nameView = (TextView) findViewById(R.id.nameTv);
        timeView = (TextView) findViewById(R.id.timeTv);
        CallManager callManager = CallManagerHolder.instance;
        CallUserInfo localUser = callManager.localUser;
        CallUserInfo peerUser;
        // When the local and peer users have the same id, remoteUser is shown instead of peerUser;
        // otherwise, or if either is null, peerUser is shown.
        if (localUser != null && (peerUser = callManager.peerUser) != null && TextUtils.equals(localUser.userId, peerUser.userId)) {
            userInfo = callManager.remoteUser;
        } else {
            userInfo = callManager.peerUser;
        }
        // A null user shows an empty name and passes an empty url and id to loadAvatar.
        if (nameView != null) nameView.setText(userInfo != null ? userInfo.userName : "");
        if (avatarView != null) {
            callManager.loadAvatar(avatarView, userInfo != null ? userInfo.avatarUrl : "", userInfo != null ? userInfo.userId : "");
        }
        // Mode 2 hides the cover and moves the remote video in; other modes keep the avatar and
        // name visible.
        if (callType == 2) {
            if (avatarView != null) avatarView.setVisibility(View.GONE);
            if (nameView != null) nameView.setVisibility(View.GONE);
            attachRemoteView();
        } else {
            if (avatarView != null) avatarView.setVisibility(View.VISIBLE);
            if (nameView != null) nameView.setVisibility(View.VISIBLE);
        }
        listener = new CallStateListener(this, callType, avatarView);
        // Added to the engine's listener list here; cancel removes it and clears the field.
        CallEngineHolder.instance.listeners.add(listener);
        if (remoteView != null) remoteView.setOnClickListener(new FloatClickListener(this, 0));
        View videoArea = findViewById(R.id.area_video);
        if (videoArea != null) videoArea.setOnClickListener(new FloatClickListener(this, 1));
    }

    /**
     * Runs the task inline when already on the main looper; otherwise posts it through a new
     * Handler on the main looper.
     */
    public static void runOnMain(WelroRoWindow window, Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    @Override
    public final void cancel() {
        // Second and later calls return at once, so the listener is removed and super.cancel runs
        // only once.
        if (this.cancelled) return;
        this.cancelled = true;
        // The remote TextureView is detached before super.cancel, so it no longer belongs to this
        // window's container.
        removeRemoteFromParent();
        if (listener != null) {
            CallEngineHolder.instance.listeners.remove(listener);
            listener = null;
        }
        androidx.camera.core.c_2.l("WelroRoWindow cancel");
        super.cancel();
    }

    public final void attachRemoteView() {
        if (cancelled) return;
        if (this.mode != 2) return;
        ViewGroup container = renderContainer;
        View remote = remoteView;
        if (container == null || remote == null) return;
        // When the view is already in the container, nothing is done, which avoids a remove and
        // re-add.
        if (remote.getParent() == container) {
            androidx.camera.core.c_2.l("WelroRoWindow attachRemoteView：remote 已经在浮窗中");
            return;
        }
        // A view can have only one parent, so it is taken out of its current parent first; addView
        // would otherwise throw IllegalStateException.
        removeRemoteFromParent();
        // -1 and -1 are MATCH_PARENT for width and height, so the video fills the render
        // container.
        container.addView(remote, new FrameLayout.LayoutParams(-1, -1));
        androidx.camera.core.c_2.l("WelroRoWindow attachRemoteView：remote 已经转移到浮窗 streamId=" + streamId);
    }

    public final void removeRemoteFromParent() {
        View remote = remoteView;
        if (remote == null) return;
        ViewParent parent = remote.getParent();
        // Only a ViewGroup parent can remove the view; with no parent, nothing happens.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(remote);
            androidx.camera.core.c_2.l("WelroRoWindow removeRemoteFromParent");
        }
    }
}
