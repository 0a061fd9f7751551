package app.chat.ui2;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatClickListenerTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** A group chat's title opens the group's details, whose manage entry opens its management; once the user has left the group the title opens nothing. */
    @Test
    public void groupDetailOpensGroupManagement() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        StandInServer.Account bob = server.addAccount("bob", "pw");
        alice.name = "Alice";
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", bob);
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ChatActivity chat = ProgramHost.groupChat(server, tabs, "g1", bob.uid);

        chat.binding.titleLayout.titleTv.performClick();
        GroupDetailActivity detail = (GroupDetailActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        detail.manageTv.performClick();
        GroupManageActivity manage = (GroupManageActivity) ProgramHost.start(shadowOf(detail).getNextStartedActivity());
        assertEquals("g1", manage.groupId);
        waitFor(() -> "g1".equals(manage.nameEt.getText().toString()));

        // Alice left the group: her member record is marked deleted, and the title no longer opens the details.
        WKChannelMember left = new WKChannelMember();
        left.channelID = "g1";
        left.channelType = 2;
        left.memberUID = alice.uid;
        left.isDeleted = 1;
        WKIM.getInstance().getChannelMembersManager().save(left);
        chat.binding.titleLayout.titleTv.performClick();
        assertNull(shadowOf(chat).getNextStartedActivity());
    }
}
