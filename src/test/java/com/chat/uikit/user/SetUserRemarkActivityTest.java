package com.chat.uikit.user;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.chat.base.entity.UserInfoEntity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.WKDBHelper;
import com.lorvevan.wukongim.entity.WKChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.login.LoginPresenter;
import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SetUserRemarkActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;
    private StandInServer.Account carol;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        bob = server.addAccount("bob", "pw");
        carol = server.addAccount("carol", "pw");
        AccountRoutes.befriend(alice, bob, "");
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = alice.uid;
        user.token = alice.token;
        LoginPresenter.saveUserInfo(user);
        uikit.UIKitApplicationHolder.instance.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        server.stop();
    }

    private SetUserRemarkActivity remark(String uid, String text) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUserRemarkActivity.class).putExtra("channelId", uid);
        SetUserRemarkActivity screen = (SetUserRemarkActivity) ProgramHost.start(intent);
        screen.remarkEt.setText(text);
        screen.saveBtn.performClick();
        return screen;
    }

    /** A friend's remark is saved on the server and the local channel; a non-friend's is refused and stays open. */
    @Test
    public void remarkIsSavedForFriendsOnly() throws Exception {
        SetUserRemarkActivity refused = remark(carol.uid, "Caz");
        SetUserRemarkActivity saved = remark(bob.uid, " Bobby ");
        waitFor(saved::isFinishing);
        assertEquals("Bobby", AccountRoutes.friends(alice).get(bob.uid).getString("remark"));
        assertEquals("Bobby", WKIM.getInstance().getChannelManager().getChannel(bob.uid, (byte) 1).channelRemark);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(refused.isFinishing());
        WKChannel carols = WKIM.getInstance().getChannelManager().getChannel(carol.uid, (byte) 1);
        assertNull(carols == null ? null : carols.channelRemark);
    }
}
