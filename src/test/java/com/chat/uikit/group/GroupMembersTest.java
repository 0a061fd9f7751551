package com.chat.uikit.group;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.WKDBHelper;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.message.WKConnection;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.login.LoginPresenter;
import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        bob = server.addAccount("bob", "pw");
        AppConfig.saveBootInfo(com.lorvevan.tsdd.demo.ProgramHost.imBootInfo(server));
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = alice.uid;
        user.token = alice.token;
        LoginPresenter.saveUserInfo(user);
        uikit.UIKitApplicationHolder.instance.init(RuntimeEnvironment.getApplication());
        waitFor(() -> WKConnection.getInstance().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        server.stop();
    }

    private WKAllMembersActivity members(String groupNo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WKAllMembersActivity.class).putExtra("groupId", groupNo);
        return (WKAllMembersActivity) ProgramHost.start(intent);
    }

    /** Members come 50 a page with more on request and a search by name; a group one is not in shows no one. */
    @Test
    public void memberListPagesAndSearches() throws Exception {
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", bob);
        for (int i = 0; i < 53; i++) GroupRoutes.addMember(server, "g1", server.addAccount("member" + i, "pw"));
        GroupRoutes.addMember(server, "g2", bob);

        WKAllMembersActivity screen = members("g1");
        waitFor(() -> screen.rows.getChildCount() == 50);
        screen.moreBtn.performClick();
        waitFor(() -> screen.rows.getChildCount() == 55);
        screen.searchEt.setText("bob");
        waitFor(() -> screen.rows.getChildCount() == 1);
        assertEquals(bob.uid, screen.adapter.data.get(0).member.memberUID);

        WKAllMembersActivity outsider = members("g2");
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(0, outsider.rows.getChildCount());
    }

    private void group(String groupNo, int groupType) {
        WKChannel channel = new WKChannel(groupNo, (byte) 2);
        channel.remoteExtraMap = new java.util.HashMap<>(Map.of("group_type", groupType));
        WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
    }

    /** A memberUpdate syncs the members newer than the stored maximum version; a group that is not synced by member (type 0) is left alone. */
    @SuppressWarnings("unchecked")
    @Test
    public void memberSyncByMaxVersion() throws Exception {
        group("g1", 1);
        group("g2", 0);
        GroupRoutes.addMember(server, "g2", alice);
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", bob);
        waitFor(() -> WKIM.getInstance().getChannelMembersManager().getMember("g1", (byte) 2, bob.uid) != null);
        long max = WKIM.getInstance().getChannelMembersManager().getMaxVersion("g1", (byte) 2);

        StandInServer.Account carol = server.addAccount("carol", "pw");
        GroupRoutes.addMember(server, "g1", carol);
        waitFor(() -> WKIM.getInstance().getChannelMembersManager().getMember("g1", (byte) 2, carol.uid) != null);
        List<Long> versions = (List<Long>) alice.data.get("membersync_versions");
        assertEquals(max, (long) versions.get(versions.size() - 1));
        assertEquals("carol", WKIM.getInstance().getChannelMembersManager().getMember("g1", (byte) 2, carol.uid).memberName);
        assertNull(com.lorvevan.wukongim.db.ChannelMembersDbManager.getInstance().query("g2", (byte) 2, alice.uid));
    }
}
