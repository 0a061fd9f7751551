package app.ui.click;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.WKDBHelper;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKImageContent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.login.LoginPresenter;
import chatadapter.ImageMessageAdapter;
import standin.AccountRoutes;
import standin.StandInServer;

/** The image preview's forward entry; the empty choice is ForwardMessageTest's. */
@RunWith(RobolectricTestRunner.class)
public class ForwardImageTest {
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

    /** Preview, long press, "forward", two chats chosen: each gets the image. */
    @Test
    public void previewForwardsTheImageToTheChosenChats() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        StandInServer.Account bob = server.addAccount("bob", "pw");
        StandInServer.Account carol = server.addAccount("carol", "pw");
        AccountRoutes.befriend(alice, bob, "");
        AccountRoutes.befriend(alice, carol, "");
        AppConfig.saveBootInfo(ProgramHost.imBootInfo(server));
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = alice.uid;
        user.token = alice.token;
        LoginPresenter.saveUserInfo(user);
        uikit.UIKitApplicationHolder.instance.init(RuntimeEnvironment.getApplication());
        waitFor(() -> WKConnection.getInstance().isConnected());

        ChatActivity chat = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", bob.uid).putExtra("channelType", (byte) 1));
        LinearLayout row = new LinearLayout(chat);
        ImageView thumb = new ImageView(chat);
        thumb.setId(com.chat.uikit.R.id.imageView);
        row.addView(thumb);
        WKImageContent image = new WKImageContent();
        image.url = "file/preview/chat/1/photo.png";
        image.width = 40;
        image.height = 30;
        new SwitchClickListener(new ImageMessageAdapter(chat), image.url, new BaseViewHolder(row), image, 2).onClick(thumb);
        Dialog preview = ShadowDialog.getLatestDialog();
        ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        ChooseChatActivity choose = (ChooseChatActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        waitFor(() -> choose.rows.getChildCount() == 2);
        choose.rows.getChildAt(0).performClick();
        choose.rows.getChildAt(1).performClick();
        choose.sureBtn.performClick();
        waitFor(() -> sentTo(carol.uid).size() == 1 && sentTo(bob.uid).size() == 1);
        for (String uid : new String[]{bob.uid, carol.uid}) {
            WKImageContent forwarded = (WKImageContent) sentTo(uid).get(0).baseContentMsgModel;
            assertEquals(image.url, forwarded.url);
            assertEquals(40, forwarded.width);
        }
    }
}
