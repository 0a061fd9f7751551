package com.chat.uikit.group;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginPresenter;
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
        bob = server.addAccount("bob", "pw");
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", bob);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private GroupManageActivity manage(StandInServer.Account as) throws Exception {
        UserInfoEntity user = new UserInfoEntity();
        user.uid = as.uid;
        user.token = as.token;
        LoginPresenter.saveUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupManageActivity.class).putExtra("groupId", "g1");
        return (GroupManageActivity) ProgramHost.start(intent);
    }

    /** The owner's switches save each setting; a member's switch is refused, shown and switched back. */
    @Test
    public void groupSettingsAreSaved() throws Exception {
        GroupManageActivity member = manage(bob);
        member.forbiddenSw.setChecked(true);
        // The group info loading meanwhile may also uncheck it: wait for the refusal itself.
        waitFor(() -> "only the group owner can do this".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(member.forbiddenSw.isChecked());
        assertNull(GroupRoutes.setting(server, "g1").get("forbidden"));

        GroupManageActivity owner = manage(alice);
        owner.forbiddenSw.setChecked(true);
        owner.inviteSw.setChecked(true);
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
        GroupManageActivity member = manage(bob);
        disband(member);
        waitFor(() -> "only the group owner can do this".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(member.isFinishing());
        assertNotNull(GroupRoutes.setting(server, "g1"));

        GroupManageActivity owner = manage(alice);
        disband(owner);
        waitFor(owner::isFinishing);
        assertNull(GroupRoutes.setting(server, "g1"));
        assertEquals(TabActivity.class.getName(), shadowOf(owner).getNextStartedActivity().getComponent().getClassName());
    }

    private static String localName(String groupNo) {
        com.lorvevan.wukongim.entity.WKChannel channel = com.lorvevan.wukongim.WKIM.getInstance().getChannelManager().getChannel(groupNo, (byte) 2);
        return channel == null ? null : channel.channelName;
    }

    /** The group's info is shown and its channel saved; a blank new name is refused, a real one saved on both sides. */
    @Test
    public void groupInfoIsSaved() throws Exception {
        GroupManageActivity screen = manage(bob);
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
