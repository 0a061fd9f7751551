/*
 * Shows call screens in one activity that swaps the fragment in the container
 * R.id.call_fragment_container according to the "page" extra of each intent. startCallPage and
 * createIntent build the intent, and onCreate and onNewIntent both pass it to handleIntent.
 * handleIntent reads the media type and a stream or room id, takes the caller or callee from the
 * shared CallManager.session, and hands them to one of three show methods. onCreate also sets up
 * lock-screen behaviour and system bars, and stores an activity-result launcher on the CallHub
 * bridge.
 */
package com.norravo.call.activity;

import app.download.AppBridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.t_2;
import androidx.annotation.Nullable;
import androidx.camera.core.c_2;
import androidx.camera.core.impl.utils.e;
import androidx.core.view.n1_2;
import androidx.core.view.s2_2;
import androidx.core.view.t2_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.t0_2;
import androidx.fragment.app.x0_2;

import com.bumptech.glide.load.resource.bitmap.b0_2;
import com.norravo.call.R;

import base.QrScanContext;

import app.ui.MultiDelegate;

import app.callback2.DispatchListener;

import callkit.CallManager;

import user.CallUserInfo;

import listener.CallHub;

/**
 * 语音/视频 通话页
 */
public class CallActivity extends QrScanContext {

    /**
     * Opens the in-call page. A null context returns without doing anything. Any other context
     * gets a NEW_TASK flag when it is not an Activity, because Android requires that flag to start
     * an activity from a non-activity context.
     */
    public static void startCallPage(Context context, String streamId,
                                     int mediaType) {
        if (null == context)
            return;
        Intent intent = createIntent(context, "page_call", mediaType);
        intent.putExtra("stream_id", streamId);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the base intent shared by all pages: the page key selects the branch in handleIntent,
     * and media_type goes to the fragment unchanged.
     */
    public static Intent createIntent(Context context, String page,
                                      int mediaType) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("media_type", mediaType);
        return intent;
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 锁屏时显示并点亮屏幕
        Window window = getWindow();
        int apiVerCode = Build.VERSION.SDK_INT;
        // On O_MR1 and later, b0_2 is called instead of setting the window flags used on older
        // versions.
        if (apiVerCode >= Build.VERSION_CODES.O_MR1) {
            b0_2.b(this);
            b0_2.c(this);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        t_2.a(this);
        // SystemBar相关
        View decorView = window.getDecorView();
        MultiDelegate delegate = new MultiDelegate(decorView);
        n1_2 ic;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            t2_2 windowInsetsControllerCompat
                    = new t2_2(window.getInsetsController(), delegate);
            ic = windowInsetsControllerCompat;
            windowInsetsControllerCompat.c = window;
        } else {
            ic = new s2_2(window, delegate);
        }
        ic.f(false);
        ic.e(false);
        // Repeats the lock-screen handling after the system-bar setup; on older versions this adds
        // DISMISS_KEYGUARD and KEEP_SCREEN_ON on top of the earlier flags.
        if (apiVerCode >= Build.VERSION_CODES.O_MR1) {
            b0_2.b(this);
            b0_2.c(this);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            );
        }
        setContentView(R.layout.activity_call);
        // 注册 Activity 结果回调
        AppBridge bridge = (AppBridge) CallHub.getInstance().bridge;
        // registerForActivityResult is called in onCreate because it must be registered before the
        // activity starts. The launcher is stored in bridge.state, so other code can reach it
        // through the CallHub singleton. The cast throws ClassCastException if that bridge is not
        // an AppBridge.
        bridge.state = registerForActivityResult(new t0_2(2), new DispatchListener(bridge, 13));

        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 处理新页面
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        String page = intent.getStringExtra("page");
        // A missing media_type defaults to 1. A page value that matches none of the three keys
        // leaves the current fragment in place.
        int mediaType = intent.getIntExtra("media_type", 1);
        if ("page_call".equals(page)) {
            // 通话中界面
            String streamId = intent.getStringExtra("stream_id");
            c_2.l("准备启动通话页面，streamId=" + streamId);
            e.y();
            showCallFragment(mediaType, streamId);
        } else if ("page_incoming".equals(page)) {
            // 呼入中界面
            String roomId = intent.getStringExtra("room_id");
            // A missing or empty room_id ends the method before any log call or fragment change,
            // so a bad incoming intent leaves the screen as it is.
            if (TextUtils.isEmpty(roomId))
                return;
            c_2.l("showInComingFragment");
            e.w(true);
            // Reads the peer from the shared session instead of the intent, so the session must be
            // filled before this page is started.
            CallUserInfo from = CallManager.session.peerUser;
            showInComingFragment(mediaType, from, roomId);
        } else if ("page_outgoing".equals(page)) {
            // 呼出中界面
            String roomId = intent.getStringExtra("room_id");
            if (TextUtils.isEmpty(roomId))
                return;
            c_2.l("showOutgoingFragment");
            e.w(false);
            // Like the incoming branch, but the user shown is the invited callee.
            CallUserInfo to = CallManager.session.invitedUserInfo;
            showOutgoingFragment(mediaType, to, roomId);
        }
    }

    private void showInComingFragment(int mediaType, CallUserInfo from, String roomId) {
        Fragment newFragment = new InComingFragment();
        Bundle args = new Bundle();
        args.putParcelable("caller", from);
        args.putInt("media_type", mediaType);
        args.putString("room_id", roomId);
        newFragment.setArguments(args);
        replaceFragment(newFragment);
    }

    private void showOutgoingFragment(int mediaType, CallUserInfo to, String roomId) {
        Fragment newFragment = new OutgoingFragment();
        Bundle args = new Bundle();
        args.putParcelable("callee", to);
        args.putInt("media_type", mediaType);
        args.putString("room_id", roomId);
        newFragment.setArguments(args);
        replaceFragment(newFragment);
    }

    private void showCallFragment(int mediaType, String streamId) {
        c_2.l("showCallFragment");
        x0_2 manager = getSupportFragmentManager();
        Fragment oldFragment = manager.B(R.id.call_fragment_container);
        // If the container already holds a CallFragment, the method returns early. A repeated
        // page_call intent, for example through onNewIntent, does not rebuild the fragment, so a
        // different streamId in that intent is not passed on.
        if (oldFragment instanceof CallFragment) {
            return; // 当前已经是通话中的页面, 无需切换
        }
        Fragment newFragment = new CallFragment();
        Bundle args = new Bundle();
        args.putInt("media_type", mediaType);
        args.putString("stream_id", streamId);
        newFragment.setArguments(args);

        // 替换fragment
        x0_2 supportFragmentManager = getSupportFragmentManager();
        a_2 fragmentTransaction = new a_2(supportFragmentManager);
        if (R.id.call_fragment_container == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        fragmentTransaction.d(R.id.call_fragment_container, newFragment, null, 2);
        fragmentTransaction.g();
    }

    /**
     * Unlike showCallFragment, this has no same-type check. Every call puts a new fragment with
     * fresh arguments into the container.
     */
    private void replaceFragment(Fragment newFragment) {
        x0_2 supportFragmentManager = getSupportFragmentManager();
        a_2 fragmentTransaction = new a_2(supportFragmentManager);
        if (R.id.call_fragment_container == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        fragmentTransaction.d(R.id.call_fragment_container, newFragment, null, 2);
        fragmentTransaction.g();
    }

}
