package com.chat.uikit.group;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.velmetix.WalletHost;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.message.WKConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GroupInviteTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", bob);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** What the browser does when the page's confirm button is tapped: the page it loaded, plain HTML, then its form posted; the page answered. */
    private static String tapConfirm(String url) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(page.getContentType(), page.getContentType().startsWith("text/html"));
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\"><button type=\"submit\">Confirm</button>").matcher(html);
        assertTrue(html, form.find());
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(url), form.group(1)).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().close();
        assertEquals(200, post.getResponseCode());
        return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Once the chat shows count rows, the last one's invitation opens its confirm page (the owner's tap); the browser's url. */
    private static String invitationPage(ChatActivity chat, int count) throws Exception {
        waitFor(() -> chat.binding.recyclerView.getChildCount() == count);
        ProgramHost.bubble(chat, count - 1).getChildAt(2).performClick();
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = shadowOf(chat).getNextStartedActivity()) != null);
        return shadowOf(((com.chat.base.act.WKWebViewActivity) ProgramHost.start(page[0])).webView).getLastLoadedUrl();
    }

    /** Waits until the chat's last row is who's request to join, and checks that its message is hers (from her uid), not the owner's. */
    private static void waitForRequest(ChatActivity chat, StandInServer.Account who) throws Exception {
        waitFor(() -> chat.binding.recyclerView.getChildCount() > 0 && (who.username + " asks to join; tap to confirm").equals(((TextView) ProgramHost.bubble(chat, -1).getChildAt(2)).getText().toString()));
        assertEquals(who.uid, ((m5.ChatMessageItem) chat.rows.dataList.get(chat.rows.dataList.size() - 1)).message.fromUID);
    }

    /**
     * Bob's invitation of carol shows in the owner's group chat; a member's tap is refused; the owner's
     * opens its confirm page (confirm_group_invite), whose confirm button adds carol to the member list.
     * With the owner's "joining needs approval" switched on, dave's confirm on the page of his scan of
     * the group's QR code says that it waits for her; his request shows in her chat as his, and her confirm adds him.
     * Once the others have left, eve's request reaches her too, the group's only member.
     */
    @Test
    public void ownerConfirmsInvitationOnItsPage() throws Exception {
        StandInServer.Account carol = server.addAccount("carol", "pw");
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        GroupRoutes.invite(server, "g1", bob, java.util.List.of(carol.uid));
        ChatActivity chat = ProgramHost.openChat(tabs);
        waitFor(() -> chat.binding.recyclerView.getChildCount() == 3);
        View invitation = ProgramHost.bubble(chat, 2).getChildAt(2);

        GroupRoutes.member(server, "g1", alice.uid).put("role", 0);
        invitation.performClick();
        waitFor(() -> "only the group owner can do this".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(chat).getNextStartedActivity());

        GroupRoutes.member(server, "g1", alice.uid).put("role", 1);
        assertTrue(tapConfirm(invitationPage(chat, 3)).startsWith("<!DOCTYPE html><html><body><p>Confirmed"));

        chat.binding.titleLayout.titleTv.performClick();
        GroupDetailActivity detail = (GroupDetailActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        detail.membersTv.performClick();
        WKAllMembersActivity members = (WKAllMembersActivity) ProgramHost.start(shadowOf(detail).getNextStartedActivity());
        waitFor(() -> members.rows.getChildCount() == 3);
        assertEquals("carol", ((TextView) members.rows.getChildAt(2)).getText().toString());

        detail.manageTv.performClick();
        GroupManageActivity manage = (GroupManageActivity) ProgramHost.start(shadowOf(detail).getNextStartedActivity());
        waitFor(() -> "g1".contentEquals(manage.nameEt.getText()));
        manage.inviteSw.performClick();
        waitFor(() -> GroupRoutes.setting(server, "g1").getIntValue("invite") == 1);
        StandInServer.Account dave = server.addAccount("dave", "pw");
        String code = WalletHost.api(server, bob, "GET", "groups/g1/qrcode", null).getString("qrcode");
        String scanned = WalletHost.api(server, dave, "GET", code.substring(1), null).getJSONObject("data").getString("url");
        assertTrue(tapConfirm(scanned).contains("Your request to join g1 waits for the owner's confirmation"));
        waitForRequest(chat, dave);
        assertTrue(tapConfirm(invitationPage(chat, 4)).contains("Confirmed"));
        detail.membersTv.performClick();
        WKAllMembersActivity all = (WKAllMembersActivity) ProgramHost.start(shadowOf(detail).getNextStartedActivity());
        waitFor(() -> all.rows.getChildCount() == 4);
        assertEquals("dave", ((TextView) all.rows.getChildAt(3)).getText().toString());

        for (StandInServer.Account left : java.util.List.of(bob, carol, dave)) GroupRoutes.member(server, "g1", left.uid).put("is_deleted", 1);
        StandInServer.Account eve = server.addAccount("eve", "pw");
        tapConfirm(WalletHost.api(server, eve, "GET", code.substring(1), null).getJSONObject("data").getString("url"));
        waitForRequest(chat, eve);
    }
}
