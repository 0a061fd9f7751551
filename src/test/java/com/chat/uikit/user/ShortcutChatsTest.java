package com.chat.uikit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.WKDBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.LoginPresenter;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShortcutChatsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        server.addAccount("bob", "pw");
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

    /** Opens a shortcut screen, takes its back button (no chat), then its send button: the chat it opens. */
    private ChatActivity openChat(Class<? extends Activity> type) throws Exception {
        Activity screen = ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), type));
        Activity back = ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), type));
        ((android.widget.Button) type.getField("backBtn").get(back)).performClick();
        assertTrue(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());
        ((android.widget.Button) type.getField("sendMsgBtn").get(screen)).performClick();
        return (ChatActivity) ProgramHost.start(shadowOf(screen).getNextStartedActivity());
    }

    /** The file helper and the system team each open their own person chat; back opens none. */
    @Test
    public void shortcutsOpenTheirChats() throws Exception {
        ChatActivity fileHelper = openChat(WKFileHelperActivity.class);
        assertEquals("fileHelper", fileHelper.channelId);
        assertEquals(1, fileHelper.channelType);
        ChatActivity systemTeam = openChat(WKSystemTeamActivity.class);
        assertEquals("u_10000", systemTeam.channelId);
        assertEquals(1, systemTeam.channelType);
    }
}
