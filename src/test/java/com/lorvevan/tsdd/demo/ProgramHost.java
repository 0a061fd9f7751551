package com.lorvevan.tsdd.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/** Starts the program as Android would and walks the screens it opens. */
public final class ProgramHost {
    private ProgramHost() {
    }

    /** Launches the manifest's launcher activity and lets its delayed start run. */
    public static Activity launch() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        asOnADevice(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        return activity;
    }

    /**
     * Every start resolves against the manifest, as on a device, where the system's own screens
     * (permission prompt, chooser, pickers, viewers, camera, settings pages, installer) answer their actions.
     */
    static void asOnADevice(Application app) {
        shadowOf(app).checkActivities(true);
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app.getPackageManager());
        android.content.ComponentName prompt = new android.content.ComponentName(
                org.robolectric.shadows.ShadowApplicationPackageManager.PERMISSION_CONTROLLER_PACKAGE_NAME, "Prompt");
        android.content.ComponentName system = new android.content.ComponentName("com.android.settings", "SystemScreen");
        pm.addActivityIfNotPresent(prompt);
        pm.addActivityIfNotPresent(system);
        pm.addIntentFilterForActivity(prompt, filter("android.content.pm.action.REQUEST_PERMISSIONS"));
        for (String action : new String[]{Intent.ACTION_CHOOSER, Intent.ACTION_GET_CONTENT, Intent.ACTION_VIEW,
                Intent.ACTION_SEND, Intent.ACTION_SENDTO, Intent.ACTION_INSTALL_PACKAGE,
                android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.provider.MediaStore.ACTION_IMAGE_CAPTURE}) {
            pm.addIntentFilterForActivity(system, filter(action));
            android.content.IntentFilter withUri = filter(action);
            for (String scheme : new String[]{"http", "https", "package", "content", "file", "mailto", "tel"}) {
                withUri.addDataScheme(scheme);
            }
            pm.addIntentFilterForActivity(system, withUri);
            android.content.IntentFilter typed = filter(action);
            try {
                typed.addDataType("*/*");
            } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalStateException(e);
            }
            pm.addIntentFilterForActivity(system, typed);
        }
    }

    private static android.content.IntentFilter filter(String action) {
        android.content.IntentFilter filter = new android.content.IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        return filter;
    }

    /** Answers the permissions that the activity asked for last, as the user would: all granted or all refused. */
    public static void answerPermissions(Activity activity, boolean granted) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, granted ? 0 : -1);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }

    /** The agreement dialog on screen, if any. */
    public static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the dialog's positive button. */
    public static void agree(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Creates the activity that the given one started last, or null when it started none. */
    public static Activity followStarted(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Hands the result of a screen that finished to the screen that started it for a result, as the system does. */
    public static void handBack(Activity finished, Activity starter) {
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The lifecycles of the activities that start created. */
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> controllers = new java.util.HashMap<>();

    /** The user comes back to activity from the screens opened over it: paused and stopped under them, it is restarted and resumed. */
    public static void backTo(Activity activity) {
        controllers.get(activity).pause().stop().restart().resume();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, as background answers arrive; fails after 40 s (a loaded machine answers slower). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 40_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** A finger's drag by dy from the middle of view where it shows (a negative dy drags up, towards a list's end). */
    public static void drag(View view, int dy) {
        float[] at = middle(view);
        long t = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        for (int step = 1; step <= 2; step++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * step, android.view.MotionEvent.ACTION_MOVE, at[0], at[1] + dy * step / 2f, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, at[0], at[1] + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * A finger's tap, a moment after the last tap, on the screen at the middle of view where it shows
     * when asked: whatever shows at that spot then gets it (a list that binds its rows anew meanwhile
     * shows the row there in a new view, and the old one is off the screen).
     */
    public static void tap(View view) {
        float[] at = view.isLaidOut() && !view.isLayoutRequested() ? shownMiddle(view) : middle(view);
        tapAt(view.getRootView(), at[0], at[1]);
    }

    /** A finger's tap, a moment after the last tap, at x, y of the window whose root view is root. */
    public static void tapAt(View root, float x, float y) {
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The contrast ratio of two opaque colours (1 to 21). */
    public static float contrast(int a, int b) {
        float la = android.graphics.Color.luminance(a), lb = android.graphics.Color.luminance(b);
        return (Math.max(la, lb) + 0.05f) / (Math.min(la, lb) + 0.05f);
    }

    /** A finger's tap on the end drawable (the send-fail mark) of a Chats row. */
    public static void tapEnd(android.widget.TextView row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        tapAt(row.getRootView(), at[0] + row.getWidth() - row.getPaddingRight() - row.getCompoundDrawables()[2].getBounds().width() / 2f,
                at[1] + row.getHeight() / 2f);
    }

    /** Whether the whole of view shows on the screen. */
    public static boolean showsWhole(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.height() > 0;
    }

    private static float[] middle(View view) {
        ShadowLooper.idleMainLooper();
        return shownMiddle(view);
    }

    private static float[] shownMiddle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** Starts the stand-in server with the given known server IDs and points the lookup settings at it. */
    public static standin.StandInServer server(String... ids) throws Exception {
        standin.StandInServer server = new standin.StandInServer();
        for (String id : ids) {
            server.addServerId(id, false);
        }
        server.start();
        // The app's 500 ms tap guard is a static that outlives a test here: no earlier test's tap is a repeat.
        java.lang.reflect.Field lastTap = common.EnvelopeDialogLauncher.class.getDeclaredField("lastClick");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        // The chat module's upload limits (a static) come with each login, not from an earlier test.
        app.chat.ui.UserLimitHolder.limits.userLimit = null;
        Application application = org.robolectric.RuntimeEnvironment.getApplication();
        asOnADevice(application);
        online(application);
        // One Application a process: the UI kit (a static) keeps no context of an earlier test's.
        uikit.UIKitApplicationHolder.instance.init(application);
        // The wallet module's endpoints keep the Application that registered them first: this test's registers them anew.
        events.EventBus.instance.unregisterEndpoint("personal_center_wallet");
        events.EventBus.instance.unregisterEndpoint("send_red_en");
        com.chat.velmetix.VelmeTixApplication.getInstance().init(application);
        application.getSharedPreferences("wk_app_config", 0).edit()
                .putString(app.util.AppUtils.OSS_URLS_KEY, server.lookupTemplate()).commit();
        return server;
    }

    /** Boot info as the server-ID lookup leaves it for the IM connection: the server's TCP node, raced and listed. */
    public static com.chat.base.racing.models.BootInfo imBootInfo(standin.StandInServer server) {
        com.chat.base.racing.models.OssInfo.EndpointsDTO.NodeInfo node = new com.chat.base.racing.models.OssInfo.EndpointsDTO.NodeInfo();
        node.setIp(server.tcpAddress());
        com.chat.base.racing.models.OssInfo.EndpointsDTO endpoints = new com.chat.base.racing.models.OssInfo.EndpointsDTO();
        endpoints.setTcp(java.util.Collections.singletonList(node));
        com.chat.base.racing.models.OssInfo oss = new com.chat.base.racing.models.OssInfo();
        oss.setEndpoints(endpoints);
        com.chat.base.racing.models.BootInfo boot = new com.chat.base.racing.models.BootInfo();
        boot.setOssInfo(oss);
        boot.setTcpAddress(server.tcpAddress());
        return boot;
    }

    /** After a test: the IM connection closed, the stores closed, the stand-in server stopped. */
    public static void stop(standin.StandInServer server) throws Exception {
        com.lorvevan.wukongim.WKIM.getInstance().getConnectionManager().disconnect(true);
        com.lorvevan.wukongim.db.WKDBHelper.closeAll();
        // The IM singleton outlives the test: a user's limits (groupActivityRemind) set this one, which starts true.
        com.lorvevan.wukongim.WKIM.getInstance().isShowGroupNotice = true;
        server.stop();
    }

    /** The device's active network has internet (else GET requests are answered from the cache only). */
    public static void online(Application application) {
        android.net.ConnectivityManager cm = application.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * The camera's frame of a code that the app draws (QrCodeProcessor), held at a distance where the
     * scanner reads it: ZXing finds no code in about one in a hundred of these at one size, as a
     * camera at one distance may not.
     */
    public static Bitmap cameraFrame(String text) {
        Bitmap code = (Bitmap) new app.scanner.QrCodeProcessor(0).call(text);
        int w = code.getWidth();
        for (int size = w; size >= w / 2; size -= w / 8) {
            Bitmap frame = size == w ? code : Bitmap.createScaledBitmap(code, size, size, true);
            if (com.chat.scan.WKScanActivity.decode(frame) != null) return frame;
        }
        return code;
    }

    /** The device's video decoder (with @Config(shadows)): a still picture served as a video is its frame; the host decodes no real video. */
    @org.robolectric.annotation.Implements(android.media.MediaMetadataRetriever.class)
    public static class StillVideos extends org.robolectric.shadows.ShadowMediaMetadataRetriever {
        private String path;

        @Override @org.robolectric.annotation.Implementation
        protected void setDataSource(String path) {
            this.path = path;
            super.setDataSource(path);
        }

        @Override @org.robolectric.annotation.Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            return android.graphics.BitmapFactory.decodeFile(path);
        }
    }

    /** The first message of type that reached uid through the stand-in server, once one has: its payload. */
    public static com.alibaba.fastjson.JSONObject deliveredTo(standin.StandInServer server, String uid, int type) throws InterruptedException {
        com.alibaba.fastjson.JSONObject[] got = new com.alibaba.fastjson.JSONObject[1];
        waitFor(() -> (got[0] = server.im.delivered.values().stream().filter(r -> uid.equals(r.getString("to_uid")))
                .map(r -> com.alibaba.fastjson.JSONObject.parseObject(r.getString("payload"))).filter(p -> p.getIntValue("type") == type).findFirst().orElse(null)) != null);
        return got[0];
    }

    /** A sent video (or a mixed message's video item) of a green still: its url serves the picked file's bytes, its cover the frame (a JPEG of the green). */
    public static void isTheGreenStill(standin.StandInServer server, com.alibaba.fastjson.JSONObject video, java.io.File still) throws Exception {
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(still.toPath()), served(server, video.getString("url")));
        byte[] cover = served(server, video.getString("cover"));
        int pixel = android.graphics.BitmapFactory.decodeByteArray(cover, 0, cover.length).getPixel(1, 1);
        org.junit.Assert.assertTrue(android.graphics.Color.green(pixel) > 250 && android.graphics.Color.red(pixel) + android.graphics.Color.blue(pixel) < 10);
    }

    /** The bytes that the stand-in's file host serves at a sent file's url. */
    public static byte[] served(standin.StandInServer server, String url) {
        return standin.ChatRoutes.of(server).files.get(url.substring(url.indexOf("/file/") + 5));
    }

    /** A picture of width × height in one colour, written as a PNG to the app's files under name. */
    public static java.io.File png(String name, int width, int height, int color) throws Exception {
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The app file as the app's file provider serves it: video/mp4 for a .mp4 name. */
    public static android.net.Uri asVideo(java.io.File file) {
        return androidx.core.content.FileProvider.getUriForFile(org.robolectric.RuntimeEnvironment.getApplication(), "com.lorvevan.tsdd.demo.fileProvider", file);
    }

    public static void writePng(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** From the launch to the login screen: the agreement agreed, server ID id joined, the app config loaded and the terms ticked. */
    public static com.chat.login.ui.WKLoginActivity loginScreen(String id) throws Exception {
        Activity main = launch();
        agree(dialog());
        Activity ids = followStarted(main);
        ((android.widget.EditText) ids.findViewById(com.chat.login.R.id.idEt)).setText(id);
        ids.findViewById(com.chat.login.R.id.loginTv).performClick();
        waitFor(ids::isFinishing);
        com.chat.login.ui.WKLoginActivity login = (com.chat.login.ui.WKLoginActivity) followStarted(ids);
        waitFor(() -> login.appConfig != null);
        login.agreeCb.setChecked(true);
        return login;
    }

    /**
     * The program's start up to the main tabs: the agreement, the server ID joined, the login of
     * the account (it needs a name) and the main screen that the login opens.
     */
    public static com.chat.uikit.TabActivity loginFromStart(String id, String username, String password) throws Exception {
        return logIn(loginScreen(id), username, password);
    }

    /** Types the account's name and password on the login screen and follows the login to the main tabs that it opens. */
    public static com.chat.uikit.TabActivity logIn(com.chat.login.ui.WKLoginActivity login, String username, String password) throws Exception {
        String before = com.chat.base.config.AppConfig.getToken();
        ((android.widget.EditText) login.findViewById(com.chat.login.R.id.nameEt)).setText(username);
        ((android.widget.EditText) login.findViewById(com.chat.login.R.id.pwdEt)).setText(password);
        login.findViewById(com.chat.login.R.id.loginBtn).performClick();
        waitFor(() -> {
            String token = com.chat.base.config.AppConfig.getToken();
            return !android.text.TextUtils.isEmpty(token) && !token.equals(before);
        });
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent tabs = shadowOf(app).getNextStartedActivity();
        return (com.chat.uikit.TabActivity) start(tabs);
    }

    /** Taps the Chats tab's "+" button and chooses the menu entry titled item. */
    public static void tabMenu(com.chat.uikit.TabActivity tabs, String item) {
        ((com.chat.uikit.fragment.ChatFragment) tabs.shownPage).addIv.performClick();
        popupItem(item);
    }

    /** Chooses the entry titled item of the popup menu shown last. */
    public static void popupItem(String item) {
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(item)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** Opens the Chats tab's conversation, once its one row shows, as a tap on the row opens it. */
    public static com.chat.uikit.chat.ChatActivity openChat(com.chat.uikit.TabActivity tabs) throws Exception {
        com.chat.uikit.fragment.ChatFragment list = (com.chat.uikit.fragment.ChatFragment) tabs.shownPage;
        waitFor(() -> list.listView.getChildCount() == 1);
        list.listView.getChildAt(0).performClick();
        return (com.chat.uikit.chat.ChatActivity) start(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The bubble of the chat list's i-th row (counted from the end when negative): each row holds its bubble in a line of the list's width. */
    public static android.widget.LinearLayout bubble(com.chat.uikit.chat.ChatActivity chat, int i) {
        android.view.ViewGroup list = chat.binding.recyclerView;
        return (android.widget.LinearLayout) ((android.view.ViewGroup) list.getChildAt(i < 0 ? list.getChildCount() + i : i)).getChildAt(0);
    }

    /** Once the IM connection is up, fromUid says "hi" in the group over the server; its chat opens from the Chats tab. */
    public static com.chat.uikit.chat.ChatActivity groupChat(standin.StandInServer server, com.chat.uikit.TabActivity tabs, String groupNo, String fromUid) throws Exception {
        waitFor(() -> com.lorvevan.wukongim.message.WKConnection.getInstance().isConnected());
        server.im.sendGroupMessage(groupNo, fromUid, "{\"type\":1,\"content\":\"hi\"}");
        return openChat(tabs);
    }

    /** From the start: fromUid's message in the group shows in alice's Chats tab; its chat's title opens the group's details. */
    public static com.chat.uikit.group.GroupDetailActivity groupDetail(standin.StandInServer server, String groupNo, String fromUid) throws Exception {
        com.chat.uikit.chat.ChatActivity chat = groupChat(server, loginFromStart("10001", "alice", "pw"), groupNo, fromUid);
        chat.binding.titleLayout.titleTv.performClick();
        return (com.chat.uikit.group.GroupDetailActivity) start(shadowOf(chat).getNextStartedActivity());
    }

    /**
     * A start with a stored login: the server's boot info and API address, the account's login as
     * the login screens save it, and the chat kit (with the IM SDK) started.
     */
    public static void storedLogin(standin.StandInServer server, standin.StandInServer.Account account) {
        com.chat.base.config.AppConfig.saveBootInfo(imBootInfo(server));
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        com.chat.base.entity.UserInfoEntity user = new com.chat.base.entity.UserInfoEntity();
        user.uid = account.uid;
        user.token = account.token;
        app.login.LoginPresenter.saveUserInfo(user);
        uikit.UIKitApplicationHolder.instance.init(org.robolectric.RuntimeEnvironment.getApplication());
    }
}
