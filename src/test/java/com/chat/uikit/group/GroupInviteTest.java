package com.chat.uikit.group;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.message.WKConnection;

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

    /** Bob's invitation of two users shows in the owner's group chat; a tap opens its confirm page (confirm_group_invite); a member's tap is refused. */
    @Test
    public void ownerOpensInvitationConfirmPage() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        String inviteNo = GroupRoutes.invite(server, "g1", bob, java.util.List.of("u8", "u9"));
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
        assertEquals(com.chat.base.act.WKWebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals(server.apiUrl() + "/groups/g1/invites/" + inviteNo + "/page", page[0].getStringExtra("url"));
    }
}
