package com.chat.uikit.group;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        GroupRoutes.addMember(server, "g1", bob);
        GroupRoutes.addMember(server, "g1", alice);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** From the start: bob's message in g1 shows in alice's Chats tab; its chat's title opens the details, whose manage entry opens this screen. */
    private GroupManageActivity manage() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ChatActivity chat = ProgramHost.groupChat(server, tabs, "g1", bob.uid);
        chat.binding.titleLayout.titleTv.performClick();
        GroupDetailActivity detail = (GroupDetailActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        detail.manageTv.performClick();
        return (GroupManageActivity) ProgramHost.start(shadowOf(detail).getNextStartedActivity());
    }

    /** Bob, the owner, hands the group to alice. */
    private void handOver() {
        GroupRoutes.member(server, "g1", alice.uid).put("role", 1);
        GroupRoutes.member(server, "g1", bob.uid).put("role", 0);
    }

    /** The owner's switches save each setting; a member's switch is refused, shown and switched back. */
    @Test
    public void groupSettingsAreSaved() throws Exception {
        GroupManageActivity screen = manage();
        screen.forbiddenSw.setChecked(true);
        // The group info loading meanwhile may also uncheck it: wait for the refusal itself.
        waitFor(() -> "only the group owner can do this".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.forbiddenSw.isChecked());
        assertNull(GroupRoutes.setting(server, "g1").get("forbidden"));

        handOver();
        screen.forbiddenSw.setChecked(true);
        screen.inviteSw.setChecked(true);
        waitFor(() -> GroupRoutes.setting(server, "g1").size() == 2);
        assertEquals(1, GroupRoutes.setting(server, "g1").getIntValue("forbidden"));
        assertEquals(1, GroupRoutes.setting(server, "g1").getIntValue("invite"));
    }

    private static void disband(GroupManageActivity screen) {
        screen.disbandBtn.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** A member cannot disband the group (shown, screen stays); the owner's disband ends it and returns to the main tabs. */
    @Test
    public void ownerDisbandsGroup() throws Exception {
        GroupManageActivity screen = manage();
        disband(screen);
        waitFor(() -> "only the group owner can do this".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNotNull(GroupRoutes.setting(server, "g1"));

        handOver();
        disband(screen);
        waitFor(screen::isFinishing);
        assertNull(GroupRoutes.setting(server, "g1"));
        assertEquals(TabActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static String localName(String groupNo) {
        com.lorvevan.wukongim.entity.WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(groupNo, (byte) 2);
        return channel == null ? null : channel.channelName;
    }

    /** The group's info is shown and its channel saved; a blank new name is refused, a real one saved on both sides. */
    @Test
    public void groupInfoIsSaved() throws Exception {
        GroupManageActivity screen = manage();
        waitFor(() -> "g1".equals(screen.nameEt.getText().toString()));
        assertEquals("g1", localName("g1"));
        screen.nameEt.setText("  ");
        screen.saveNameBtn.performClick();
        waitFor(() -> "a group name is required".equals(ShadowToast.getTextOfLatestToast()));
        screen.nameEt.setText("Hikers");
        screen.saveNameBtn.performClick();
        waitFor(() -> "Hikers".equals(screen.binding.titleTv.getText().toString()));
        assertEquals("Hikers", GroupRoutes.name(server, "g1"));
        assertEquals("Hikers", localName("g1"));
    }
}
