package com.norravo.call.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.camera.CallEngineHolder;
import callkit.CallManager;
import im.zego.zegoexpress.ZegoExpressEngine;
import com.lorvevan.tsdd.demo.ProgramHost;
import standin.StandInServer;

/** Two users on the stand-in server; this device logs in as the first from the program's start and its main tabs run. */
final class CallTestSupport {
    final StandInServer server;
    final StandInServer.Account me;
    final StandInServer.Account peer;
    Activity tabs;

    CallTestSupport() throws Exception {
        // The platform creates the manifest's content providers at process start, with the
        // Application as their context (Robolectric does neither).
        android.content.pm.ProviderInfo provider = new android.content.pm.ProviderInfo();
        provider.authority = "com.lorvevan.tsdd.demo.callinitializer";
        new com.norravo.call.core.CallInitializer().attachInfo(RuntimeEnvironment.getApplication(), provider);
        server = ProgramHost.server("10001");
        me = server.addAccount("alice", "pw");
        me.name = "Alice";
        peer = server.addAccount("bob", "pw");
        peer.name = "Bob";
        standin.AccountRoutes.befriend(me, peer, "");
        // Logged in from the program's start: agreement, server ID, login, the main tabs (whose
        // conversation tab fetches the RTC token) and the IM connection.
        tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ProgramHost.waitFor(() -> com.lorvevan.wukongim.message.WKConnection.getInstance().isConnected());
        // Bob, a friend, is a known personal channel with his name once the main screen's friend sync is done.
        ProgramHost.waitFor(() -> com.lorvevan.wukongim.WKIM.getInstance().getChannelManager().getChannel(peer.uid, (byte) 1) != null);
        ProgramHost.waitFor(() -> CallEngineHolder.instance.token != null && CallManager.session.localUser != null);
    }

    /** Grants the permissions the call screen asked for, as the user would. */
    static void grantAsked(Activity activity) {
        ProgramHost.answerPermissions(activity, true);
    }

    /** Whether a call button's circle is red (else it is green, as Accept). */
    static boolean red(android.view.View circle) {
        int color = ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) circle).getDrawable()).getColor().getDefaultColor();
        return android.graphics.Color.red(color) > android.graphics.Color.green(color);
    }

    /** Delivers the intent the call activity sent to itself (it is single-task). */
    static void followSelf(ActivityController<CallActivity> controller) {
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        controller.newIntent(next);
    }

    static ActivityController<CallActivity> startCall(Intent intent) {
        return Robolectric.buildActivity(CallActivity.class, intent).setup();
    }

    /** Opens the chat with the peer, as a tap on its conversation does. */
    com.chat.uikit.chat.ChatActivity openChat() {
        return Robolectric.buildActivity(com.chat.uikit.chat.ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                com.chat.uikit.chat.ChatActivity.class).putExtra("channelId", peer.uid).putExtra("channelType", (byte) 1)).setup().get();
    }

    /** The peer calls this device (type 1 voice, 2 video): the server opens the room and rings this
     *  user over the IM connection; returns once the program has taken the call or answered busy. */
    String peerCalls(int type) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
                server.apiUrl().replaceAll("/?$", "/") + "common/videocall/room/" + me.uid + "/" + type).openConnection();
        http.setRequestProperty("token", peer.token);
        String room = com.alibaba.fastjson.JSON.parseObject(new String(http.getInputStream().readAllBytes())).getString("room_id");
        ProgramHost.waitFor(() -> room.equals(CallManager.session.roomId) || status(room) != 0);
        return room;
    }

    /** The server's status of a room: 0 open, 2 busy, 3 cancelled, 4 refused. */
    static int status(String room) {
        return standin.CallRoutes.rooms.get(room).getIntValue("status");
    }

    /** The peer's device calls the API (e.g. "common/videocall/busy/<room>"). */
    void peerPost(String path) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
                server.apiUrl().replaceAll("/?$", "/") + path).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("token", peer.token);
        http.getInputStream().readAllBytes();
    }

    void stop() throws Exception {
        // The call kit lives as long as the process, which the tests share.
        CallManager.session.resetCall();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        CallEngineHolder.instance.listeners.clear();
        CallEngineHolder.instance.token = null;
        CallManager.session.setSelf(null);
        ZegoExpressEngine.rooms.clear();
        ZegoExpressEngine.loginError = 0;
        ZegoExpressEngine.streams.clear();
        server.stop();
    }
}
