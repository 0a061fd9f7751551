package app.chat.ui2;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;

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

    /** A group chat's title opens the group's details, whose manage entry opens its management; the owner's removal of the user closes her open chat's input and Send, and her reopened chat's title opens nothing. */
    @Test
    public void groupDetailOpensGroupManagement() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        StandInServer.Account bob = server.addAccount("bob", "pw");
        alice.name = "Alice";
        GroupRoutes.addMember(server, "g1", bob);
        GroupRoutes.addMember(server, "g1", alice);
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ChatActivity chat = ProgramHost.groupChat(server, tabs, "g1", bob.uid);

        chat.binding.titleLayout.titleTv.performClick();
        GroupDetailActivity detail = (GroupDetailActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        detail.manageTv.performClick();
        GroupManageActivity manage = (GroupManageActivity) ProgramHost.start(shadowOf(detail).getNextStartedActivity());
        assertEquals("g1", manage.groupId);
        waitFor(() -> "g1".equals(manage.nameEt.getText().toString()));

        // Bob, the owner, removes Alice while her chat is open: its input and Send close.
        manage.finish();
        detail.finish();
        assertTrue(chat.binding.inputBinding.messageEditText.isEnabled() && chat.binding.inputBinding.sendButton.isEnabled());
        com.alibaba.fastjson.JSONObject removal = new com.alibaba.fastjson.JSONObject();
        removal.put("members", java.util.List.of(alice.uid));
        assertEquals(200, com.chat.velmetix.WalletHost.api(server, bob, "DELETE", "groups/g1/members", removal).getIntValue("http"));
        waitFor(() -> !chat.binding.inputBinding.messageEditText.isEnabled() && !chat.binding.inputBinding.sendButton.isEnabled());
        // Her chat, opened again from the Chats tab, syncs her member row marked deleted.
        chat.finish();
        ChatActivity again = ProgramHost.openChat(tabs);
        waitFor(() -> {
            com.lorvevan.wukongim.entity.WKChannelMember mine = WKIM.getInstance().getChannelMembersManager().getMember("g1", (byte) 2, alice.uid);
            return mine != null && mine.isDeleted == 1;
        });
        again.binding.titleLayout.titleTv.performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
