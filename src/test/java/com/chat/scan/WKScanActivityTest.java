package com.chat.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.camera.core.ImageAnalysis;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.act.WKWebViewActivity;
import com.chat.login.ui.WKWebLoginConfirmActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WKScanActivityTest {
    private StandInServer server;
    private StandInServer.Account me;
    private Application app;
    private WKScanActivity scan;
    private com.chat.uikit.TabActivity tabs;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        me = server.addAccount("alice", "pw");
        me.name = "Alice";
        app = RuntimeEnvironment.getApplication();
        // Set before the login below, so it is in force for the whole session.
        server.defaultCompanyCode = "c-1";
        tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ProgramHost.tabMenu(tabs, "Scan");
        // The tab menu starts the scanner through the application, so the intent is taken from
        // there and the activity is created from it.
        scan = (WKScanActivity) ProgramHost.start(shadowOf(app).getNextStartedActivity());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private JSONObject get(String path) throws Exception {
        return get(path, me);
    }

    /**
     * Sends a GET with the given account's token header and parses the whole body as JSON. The
     * "\\A" delimiter makes next() return the full stream, and an empty body would make it throw.
     */
    private JSONObject get(String path, StandInServer.Account as) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + "/" + path).openConnection();
        c.setRequestProperty("token", as.token);
        return JSON.parseObject(new Scanner(c.getInputStream()).useDelimiter("\\A").next());
    }

    private Intent scanned(String text) throws Exception {
        // Skips the camera by handing the decoded text straight to the handler. The scanner must
        // close, and the intent of the screen it started is returned.
        scan.onScanResult(text);
        assertTrue(scan.isFinishing());
        return shadowOf(scan).getNextStartedActivity();
    }

    /** The camera sees the web page's login code: the server resolves it, the user confirms, the web side is granted. */
    @Test
    public void scanningAWebLoginCodeGrantsTheLogin() throws Exception {
        JSONObject web = get("user/loginuuid");
        // Renders the code's text as a camera-sized bitmap, which is 400 pixels wide per the check
        // below.
        Bitmap code = ProgramHost.cameraFrame(web.getString("qrcode"));
        assertEquals(400, code.getWidth());
        // Feeding the frame runs the analyzer, which decodes the frame and asks the server to
        // resolve the code.
        ImageAnalysis.feed(code);
        ProgramHost.waitFor(() -> scan.isFinishing());
        Intent confirm = shadowOf(app).getNextStartedActivity();
        // The confirm screen carries the web login's uuid as its auth code, so confirming grants
        // that same login.
        assertEquals(web.getString("uuid"), confirm.getStringExtra("auth_code"));
        Activity screen = ProgramHost.start(confirm);
        screen.findViewById(com.chat.login.R.id.loginBtn).performClick();
        ProgramHost.waitFor(screen::isFinishing);
        // Polled with the web side's uuid, the status shows the grant and the scanning user's uid.
        JSONObject status = get("user/loginstatus?uuid=" + web.getString("uuid"));
        assertEquals("authed", status.getString("status"));
        assertEquals(me.uid, status.getString("uid"));
    }

    /**
     * The camera sees the group's QR code that its member bob shows: the web view opens the page made
     * for her, whose form, posted as the browser does, joins her; bob's message in the group then
     * reaches her Chats tab.
     */
    @Test
    public void scanningAGroupCodeJoinsTheGroup() throws Exception {
        StandInServer.Account bob = server.addAccount("bob", "pw");
        GroupRoutes.addMember(server, "g1", bob);
        // The code is fetched as bob, who is a member, and scanned by alice, who is not.
        ImageAnalysis.feed(ProgramHost.cameraFrame(get("groups/g1/qrcode", bob).getString("qrcode")));
        ProgramHost.waitFor(scan::isFinishing);
        WKWebViewActivity browser = (WKWebViewActivity) ProgramHost.start(shadowOf(app).getNextStartedActivity());
        // The web view's last loaded URL is fetched outside the view to read the join page's HTML.
        URL page = new URL(shadowOf(browser.webView).getLastLoadedUrl());
        String html = new String(page.openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\">").matcher(html);
        assertTrue(html, form.find());
        // The form's action is resolved against the page URL, so a relative action works. An empty
        // POST body is enough to join.
        HttpURLConnection post = (HttpURLConnection) new URL(page, form.group(1)).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().close();
        assertEquals(200, post.getResponseCode());
        // groupChat waits for the group's conversation, with bob's message, to show in alice's
        // Chats tab.
        assertEquals("g1", ProgramHost.groupChat(server, tabs, "g1", bob.uid).channelId);
    }

    /** Links open the web view, other text the result screen; both close the scanner. */
    @Test
    public void linksAndPlainTextOpenTheirScreens() throws Exception {
        assertEquals(WKWebViewActivity.class.getName(), scanned("https://example.org/a").getComponent().getClassName());
        // The first scanner closed on its result, so a new one is started for the second text.
        scan = (WKScanActivity) ProgramHost.start(new Intent(app, WKScanActivity.class));
        Intent other = scanned("hello");
        assertEquals(WKScanOtherResultActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("hello", other.getStringExtra("result"));
    }

    /**
     * The camera sees a code of another company and an unknown app code, and the album gives a
     * picture without a code: each is refused and the scanner reads on, so the user's card shown
     * next opens the user.
     */
    @Test
    public void refusedCodesLeaveTheScannerReading() throws Exception {
        // Encoded with zxing instead of cameraFrame so the text can carry a license_id query that
        // is not this session's.
        BitMatrix foreign = new QRCodeWriter().encode("/v1/qrcode/abc?license_id=0123456789abcdef", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap foreignCode = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Copies the bit matrix into the bitmap pixel by pixel, with dark modules black and light
        // ones white.
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) foreignCode.setPixel(x, y, foreign.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        ImageAnalysis.feed(foreignCode);
        ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(scan.getString(R.string.invalide_qr), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A code path the server does not know is refused with the server's message, not the app's
        // invalid-code text.
        ImageAnalysis.feed(ProgramHost.cameraFrame("/v1/qrcode/nosuch"));
        ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("unknown QR code", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        File blank = new File(app.getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(blank)) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan.findViewById(R.id.albumTv).performClick();
        // The album button opens the picture picker. The picked path is then delivered through the
        // picker's last result listener, as if the user had chosen the blank image.
        ArrayList<String> picked = new ArrayList<>();
        picked.add(blank.getPath());
        ((com.google.common.reflect.w_2) com.luck.picture.lib.basic.PictureSelectionModel.lastResultListener).onResult(picked);
        ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(scan.getString(R.string.invalide_qr), ShadowToast.getTextOfLatestToast());
        // After three refusals the scanner is still open, so it goes on reading frames.
        assertTrue(!scan.isFinishing());

        // Alice's own card code, from user/qrcode, is accepted and opens the user detail screen.
        ImageAnalysis.feed(ProgramHost.cameraFrame(get("user/qrcode").getString("data")));
        ProgramHost.waitFor(scan::isFinishing);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(com.chat.uikit.user.UserDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
