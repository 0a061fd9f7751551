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
        waitFor(() -> "gone".equals(goneDetail.nameTv.getText().toString()));
        server.accounts.remove(gone.uid);
        goneDetail.actionBtn.performClick();
        waitFor(() -> "no such user".equals(ShadowToast.getTextOfLatestToast()));

        UserDetailActivity screen = detail(bob.uid);
        waitFor(() -> "bob".equals(screen.nameTv.getText().toString()));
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
}
