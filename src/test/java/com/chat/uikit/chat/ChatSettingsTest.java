/*
 * Drives one chat screen against a local test server to check two per-chat settings end to end:
 * the flame switch and clearing the history. Taps go through real touch events. Each server-side
 * effect is read back from ChatRoutes or AccountRoutes, while the app's state is read from the IM
 * store and its views. The order matters: flame is turned on and off while bob is a friend, and
 * only then is bob marked deleted on the server alone, so the app learns of it from the refused
 * request.
 */
package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.ChatRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** A finger's tap (down, up), as the switch counts only touched changes. */
    private static void tap(View view) {
        // Down and up share one timestamp, making a zero-length press at point (1, 1) inside the
        // view; idling the main looper then runs whatever the touch posted.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Lets the app's answers in flight arrive and run. */
    private static void settle() throws InterruptedException {
        // The sleep gives replies on the network threads real time to arrive; only after that does
        // idling the main looper run the callbacks they posted.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    private static long storedWith(String uid) {
        // Counts every stored message whose channelID is the given uid, which here is the
        // one-to-one chat with bob.
        return WKIM.getInstance().getMsgManager().getAll().stream().filter(m -> uid.equals(m.channelID)).count();
    }

    /** Flame is saved on and off, refused (and switched back) once bob is no longer a friend; clear history clears only when confirmed. */
    @Test
    public void flameAndClearHistory() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        StandInServer.Account bob = server.addAccount("bob", "pw");
        AccountRoutes.befriend(alice, bob, "");
        AccountRoutes.befriend(bob, alice, "");
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"hi\"}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        // One incoming "hi" gives the chat exactly one message, which the clear-history loop below
        // counts on.
        waitFor(() -> chat.messages.size() == 1);

        tap(chat.flameSw);
        waitFor(() -> ChatRoutes.setting(alice, bob.uid, "flame") == 1);
        // The server may hold 1 before the app has handled its reply, so settling lets the switch
        // reach its final state before it is checked.
        settle();
        assertTrue(chat.flameSw.isChecked());
        tap(chat.flameSw);
        waitFor(() -> ChatRoutes.setting(alice, bob.uid, "flame") == 0);
        // Bob is marked deleted in alice's friend record on the server side only; the next tap is
        // expected to come back refused with "not a friend", the switch off and the server value
        // still 0.
        AccountRoutes.friends(alice).get(bob.uid).put("is_deleted", 1);
        tap(chat.flameSw);
        waitFor(() -> "not a friend".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(chat.flameSw.isChecked());
        assertEquals(0, ChatRoutes.setting(alice, bob.uid, "flame"));

        chat.binding.titleLayout.titleTv.performClick();
        ChatPersonalActivity personal = (ChatPersonalActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        assertEquals("Chat info", personal.binding.titleTv.getText().toString());
        // Cancel comes first: after NEGATIVE the message must still be there when the loop checks
        // again, and only POSITIVE takes the count from 1 to 0.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertEquals(1, storedWith(bob.uid));
            personal.clearTv.performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, storedWith(bob.uid));
        assertEquals("Cleared", ShadowToast.getTextOfLatestToast());
        // The open chat and its Chats row lose the message too.
        waitFor(() -> chat.messages.isEmpty());
        com.chat.uikit.fragment.ChatFragment list = (com.chat.uikit.fragment.ChatFragment) tabs.shownPage;
        // The Chats row stays, but its whole text must be exactly "bob", with no last-message text
        // left in it.
        waitFor(() -> "bob".contentEquals(((android.widget.TextView) list.listView.getChildAt(0)).getText()));
    }
}
