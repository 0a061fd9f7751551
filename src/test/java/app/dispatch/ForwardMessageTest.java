package app.dispatch;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.WKDBHelper;
import com.lorvevan.wukongim.entity.WKMentionInfo;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKTextContent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.LoginPresenter;
import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForwardMessageTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        server.stop();
    }

    private static List<WKMsg> sentTo(String uid) {
        List<WKMsg> sent = new ArrayList<>();
        for (WKMsg m : WKIM.getInstance().getMsgManager().getAll()) if (uid.equals(m.channelID)) sent.add(m);
        return sent;
    }

    /** Sure with no chat chosen forwards nothing; the two chosen friends each get the message without its mentions. */
    @Test
    public void forwardedMessageLosesMentions() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        StandInServer.Account bob = server.addAccount("bob", "pw");
        StandInServer.Account carol = server.addAccount("carol", "pw");
        AccountRoutes.befriend(alice, bob, "");
        AccountRoutes.befriend(alice, carol, "");
        AppConfig.saveBootInfo(com.lorvevan.tsdd.demo.ProgramHost.imBootInfo(server));
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = alice.uid;
        user.token = alice.token;
        LoginPresenter.saveUserInfo(user);
        uikit.UIKitApplicationHolder.instance.init(RuntimeEnvironment.getApplication());
        waitFor(() -> WKConnection.getInstance().isConnected());

        ChatActivity chat = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", bob.uid).putExtra("channelType", (byte) 1));
        WKTextContent text = new WKTextContent("@carol see this");
        text.mentionAll = 1;
        text.mentionInfo = new WKMentionInfo();
        text.mentionInfo.uids = new ArrayList<>(List.of(carol.uid));
        WKMsg msg = new WKMsg();
        msg.type = 1;
        msg.channelID = bob.uid;
        msg.baseContentMsgModel = text;

        for (int round = 0; round < 2; round++) {
            ChooseChatActivity.forward(chat, new CallbackDispatcher(17, new media.ChatMessageAdapter(chat), msg));
            ChooseChatActivity choose = (ChooseChatActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
            waitFor(() -> choose.rows.getChildCount() == 2);
            if (round == 1) {
                choose.rows.getChildAt(0).performClick();
                choose.rows.getChildAt(1).performClick();
                assertEquals(View.VISIBLE, choose.sureBtn.getVisibility());
            }
            choose.sureBtn.performClick();
            waitFor(choose::isFinishing);
            if (round == 0) assertEquals(0, sentTo(carol.uid).size());
        }
        waitFor(() -> sentTo(carol.uid).size() == 1 && sentTo(bob.uid).size() == 1);
        WKTextContent forwarded = (WKTextContent) sentTo(carol.uid).get(0).baseContentMsgModel;
        assertEquals("@carol see this", forwarded.content);
        assertEquals(0, forwarded.mentionAll);
        assertNull(forwarded.mentionInfo);
    }
}
