/*
 * Tests forwarding an image from its full-screen preview. A received image message (type 2) is
 * tapped to open the preview dialog, which is then long-pressed for its menu. Choosing the menu's
 * first item starts ChooseChatActivity from the chat, and both rows are picked there.
 * ForwardMessageTest.sentTo then confirms that bob and carol each got one image with the original
 * URL and width.
 */
package app.ui.click;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKImageContent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.dispatch.ForwardMessageTest;
import standin.AccountRoutes;
import standin.StandInServer;

/** The image preview's forward entry; the empty choice is ForwardMessageTest's. */
@RunWith(RobolectricTestRunner.class)
public class ForwardImageTest {
    /**
     * Created inside the test and stopped by tearDown.
     */
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** Bob's image in the chat: a tap previews it, long press, "forward", two chats chosen: each gets the image. */
    @Test
    public void previewForwardsTheImageToTheChosenChats() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        StandInServer.Account bob = server.addAccount("bob", "pw");
        StandInServer.Account carol = server.addAccount("carol", "pw");
        AccountRoutes.befriend(alice, bob, "");
        AccountRoutes.befriend(alice, carol, "");
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        // An image payload 40 by 30; the forwarded copies are later checked for this URL and
        // width.
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":2,\"url\":\"file/preview/chat/1/photo.png\",\"width\":40,\"height\":30}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        // Waits until an image view is laid out in the list, meaning the image message has been
        // drawn.
        waitFor(() -> chat.binding.recyclerView.findViewById(com.chat.uikit.R.id.imageView) != null);

        chat.binding.recyclerView.findViewById(com.chat.uikit.R.id.imageView).performClick();
        // The tap on the image opens the preview as the latest dialog.
        Dialog preview = ShadowDialog.getLatestDialog();
        ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0).performLongClick();
        // The long press opens a list AlertDialog; item 0 is the forward entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // The chooser is started with the chat activity as its origin, so the chat's shadow holds
        // the intent.
        ChooseChatActivity choose = (ChooseChatActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        waitFor(() -> choose.rows.getChildCount() == 2);
        choose.rows.getChildAt(0).performClick();
        choose.rows.getChildAt(1).performClick();
        choose.sureBtn.performClick();
        // Exactly one forwarded message each, so both chosen chats got the image once.
        waitFor(() -> ForwardMessageTest.sentTo(carol.uid).size() == 1 && ForwardMessageTest.sentTo(bob.uid).size() == 1);
        for (String uid : new String[]{bob.uid, carol.uid}) {
            WKImageContent forwarded = (WKImageContent) ForwardMessageTest.sentTo(uid).get(0).baseContentMsgModel;
            // The forward keeps the URL and width as received.
            assertEquals("file/preview/chat/1/photo.png", forwarded.url);
            assertEquals(40, forwarded.width);
        }
    }
}
