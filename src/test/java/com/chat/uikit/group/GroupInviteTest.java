package com.chat.uikit.group;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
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

    /** What the browser does when the page's confirm button is tapped: the page it loaded, plain HTML, then its form posted; the answer's status. */
    private static int tapConfirm(String url) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(page.getContentType(), page.getContentType().startsWith("text/html"));
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\"><button type=\"submit\">Confirm</button>").matcher(html);
        assertTrue(html, form.find());
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(url), form.group(1)).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().close();
        return post.getResponseCode();
    }

    /**
     * Bob's invitation of carol shows in the owner's group chat; a member's tap is refused; the owner's
     * opens its confirm page (confirm_group_invite), whose confirm button adds carol to the member list.
     */
    @Test
    public void ownerConfirmsInvitationOnItsPage() throws Exception {
        StandInServer.Account carol = server.addAccount("carol", "pw");
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        GroupRoutes.invite(server, "g1", bob, java.util.List.of(carol.uid));
        ChatActivity chat = ProgramHost.openChat(tabs);
        waitFor(() -> chat.binding.recyclerView.getChildCount() == 3);
        View invitation = ((LinearLayout) chat.binding.recyclerView.getChildAt(2)).getChildAt(0);

        GroupRoutes.member(server, "g1", alice.uid).put("role", 0);
        invitation.performClick();
        waitFor(() -> "only the group owner can do this".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(chat).getNextStartedActivity());

        GroupRoutes.member(server, "g1", alice.uid).put("role", 1);
        invitation.performClick();
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = shadowOf(chat).getNextStartedActivity()) != null);
        com.chat.base.act.WKWebViewActivity browser = (com.chat.base.act.WKWebViewActivity) ProgramHost.start(page[0]);
        assertEquals(200, tapConfirm(shadowOf(browser.webView).getLastLoadedUrl()));

        chat.binding.titleLayout.titleTv.performClick();
        GroupDetailActivity detail = (GroupDetailActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        detail.membersTv.performClick();
        WKAllMembersActivity members = (WKAllMembersActivity) ProgramHost.start(shadowOf(detail).getNextStartedActivity());
        waitFor(() -> members.rows.getChildCount() == 3);
        assertEquals("carol", ((TextView) members.rows.getChildAt(2)).getText().toString());
    }
}
