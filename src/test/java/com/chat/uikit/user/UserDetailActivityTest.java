package com.chat.uikit.user;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginPresenter;
import standin.AccountRoutes;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        bob = server.addAccount("bob", "pw");
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = alice.uid;
        user.token = alice.token;
        LoginPresenter.saveUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private UserDetailActivity detail(String uid) throws Exception {
        return (UserDetailActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("uid", uid));
    }

    /** Asking a gone user is refused; a stranger is asked for friendship, and once accepted the timer shows the chat button. */
    @Test
    public void detailAsksFriendshipThenOpensChat() throws Exception {
        StandInServer.Account gone = server.addAccount("gone", "pw");
        UserDetailActivity goneDetail = detail(gone.uid);
        waitFor(() -> goneDetail.actionBtn.getText().length() > 0);
        server.accounts.remove(gone.uid);
        goneDetail.actionBtn.performClick();
        waitFor(() -> "no such user".equals(ShadowToast.getTextOfLatestToast()));

        UserDetailActivity screen = detail(bob.uid);
        waitFor(() -> "bob".equals(screen.nameTv.getText().toString()) && screen.actionBtn.getText().length() > 0);
        assertEquals(screen.getString(com.chat.uikit.R.string.add_friend), screen.actionBtn.getText().toString());
        screen.actionBtn.performClick();
        waitFor(() -> AccountRoutes.applies(bob).size() == 1);
        assertEquals(alice.uid, AccountRoutes.applies(bob).get(0).getString("apply_uid"));

        AccountRoutes.befriend(alice, bob, "Bobby");
        waitFor(() -> screen.isFriend);
        assertEquals("Bobby", screen.remarkTv.getText().toString());
        screen.actionBtn.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bob.uid, chat.getStringExtra("channelId"));
    }

    private void makeOrdinary(StandInServer.Account as, StandInServer.Account member) throws Exception {
        UserInfoEntity user = new UserInfoEntity();
        user.uid = as.uid;
        user.token = as.token;
        LoginPresenter.saveUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("uid", member.uid).putExtra("groupNo", "g1");
        UserDetailActivity screen = (UserDetailActivity) ProgramHost.start(intent);
        screen.memberBtn.performClick();
        android.app.AlertDialog menu = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        shadowOf(menu.getListView()).performItemClick(0);
    }

    /** In a group, only the owner can make a manager an ordinary member; another member is refused. */
    @Test
    public void memberSettingsByOwner() throws Exception {
        StandInServer.Account carol = server.addAccount("carol", "pw");
        for (StandInServer.Account a : new StandInServer.Account[]{alice, bob, carol}) standin.GroupRoutes.addMember(server, "g1", a);
        standin.GroupRoutes.member(server, "g1", bob.uid).put("role", 2);
        makeOrdinary(carol, bob);
        waitFor(() -> "only the group owner can do this".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, standin.GroupRoutes.member(server, "g1", bob.uid).getIntValue("role"));

        makeOrdinary(alice, bob);
        waitFor(() -> "Member updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, standin.GroupRoutes.member(server, "g1", bob.uid).getIntValue("role"));
    }
}
