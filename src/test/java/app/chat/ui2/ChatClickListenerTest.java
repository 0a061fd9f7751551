package app.chat.ui2;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.WKDBHelper;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.LoginPresenter;
import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatClickListenerTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        server.stop();
    }

    private ChatActivity groupChat() throws Exception {
        return (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", "g1").putExtra("channelType", (byte) 2));
    }

    /** A group chat's title opens the group's details, whose manage entry opens its management; once the user has left the group the title opens nothing. */
    @Test
    public void groupDetailOpensGroupManagement() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        StandInServer.Account bob = server.addAccount("bob", "pw");
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", bob);
        AppConfig.saveBootInfo(ProgramHost.imBootInfo(server));
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = bob.uid;
        user.token = bob.token;
        LoginPresenter.saveUserInfo(user);
        uikit.UIKitApplicationHolder.instance.init(RuntimeEnvironment.getApplication());
        waitFor(() -> WKConnection.getInstance().isConnected());

        ChatActivity chat = groupChat();
        chat.binding.titleLayout.titleTv.performClick();
        GroupDetailActivity detail = (GroupDetailActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        detail.manageTv.performClick();
        GroupManageActivity manage = (GroupManageActivity) ProgramHost.start(shadowOf(detail).getNextStartedActivity());
        assertEquals("g1", manage.groupId);
        waitFor(() -> "g1".equals(manage.nameEt.getText().toString()));

        // Bob left the group: his member record is marked deleted, and the title no longer opens the details.
        WKChannelMember left = new WKChannelMember();
        left.channelID = "g1";
        left.channelType = 2;
        left.memberUID = bob.uid;
        left.isDeleted = 1;
        WKIM.getInstance().getChannelMembersManager().save(left);
        ChatActivity again = groupChat();
        again.binding.titleLayout.titleTv.performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
