package com.chat.uikit.group;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.fragment.ChatFragment;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GroupQrAndRemarkTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        GroupRoutes.addMember(server, "g1", bob);
        GroupRoutes.addMember(server, "g1", alice);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** Alice is out of g1 on the server (removed) or back in. */
    private void member(boolean in) {
        GroupRoutes.member(server, "g1", alice.uid).put("is_deleted", in ? 0 : 1);
    }

    /** The group's QR code is shown and its card saved to the album; a removed member is told why none shows. */
    @Test
    public void groupQrIsShownAndSaved() throws Exception {
        GroupDetailActivity detail = ProgramHost.groupDetail(server, "g1", bob.uid);
        member(false);
        detail.qrTv.performClick();
        GroupQrActivity refused = (GroupQrActivity) ProgramHost.followStarted(detail);
        waitFor(() -> "not a member".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.saveBtn.isEnabled());

        member(true);
        detail.qrTv.performClick();
        GroupQrActivity screen = (GroupQrActivity) ProgramHost.followStarted(detail);
        waitFor(screen.saveBtn::isEnabled);
        assertNotNull(((BitmapDrawable) screen.qrIv.getDrawable()).getBitmap());
        screen.saveBtn.performClick();
        assertEquals(screen.getString(com.chat.uikit.R.string.saved_album), ShadowToast.getTextOfLatestToast());
    }

    /** The chat's title opens the group's details. */
    private static GroupDetailActivity detail(ChatActivity chat) throws Exception {
        chat.binding.titleLayout.titleTv.performClick();
        return (GroupDetailActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
    }

    private static String row(ChatFragment list) {
        ShadowLooper.idleMainLooper();
        return ((TextView) list.listView.getChildAt(0)).getText().toString();
    }

    /**
     * The user's remark for the group: a removed member's is refused and shown; a saved one closes the
     * screen and shows in the chat's title, the details' (the one returned to, and one opened at once), the Chats row and the remark screen; the
     * Chats row's mute shows there too.
     */
    @Test
    public void groupRemarkAndMuteAreShown() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ChatActivity chat = ProgramHost.groupChat(server, tabs, "g1", bob.uid);
        GroupDetailActivity detail = detail(chat);
        detail.remarkTv.performClick();
        WKSetGroupRemarkActivity screen = (WKSetGroupRemarkActivity) ProgramHost.followStarted(detail);
        screen.remarkEt.setText(" Hikers ");
        member(false);
        screen.saveBtn.performClick();
        waitFor(() -> "not a member".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        member(true);
        screen.saveBtn.performClick();
        waitFor(screen::isFinishing);
        GroupDetailActivity reopened = detail(chat);
        waitFor(() -> "Hikers".contentEquals(chat.binding.titleLayout.titleTv.getText())
                && "Hikers".contentEquals(detail.binding.titleTv.getText()) && "Hikers".contentEquals(reopened.binding.titleTv.getText()));
        detail.remarkTv.performClick();
        assertEquals("Hikers", ((WKSetGroupRemarkActivity) ProgramHost.followStarted(detail)).remarkEt.getText().toString());

        ChatFragment list = (ChatFragment) tabs.shownPage;
        waitFor(() -> row(list).startsWith("Hikers"));
        assertFalse(row(list).contains(" ~"));
        list.listView.getChildAt(0).performLongClick();
        ProgramHost.popupItem("Mute");
        waitFor(() -> row(list).startsWith("Hikers") && row(list).contains(" ~"));
    }
}
