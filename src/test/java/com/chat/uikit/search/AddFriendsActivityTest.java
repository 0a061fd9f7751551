/*
 * Tests the Add friends screen, reached from the tab menu as alice. Bob has a bound phone number
 * and no friendship with alice; carol is already her friend. The search helper types a keyword,
 * fires the keyboard's search action and waits for one result row. The tests then check the apply
 * button, the friend request stored for bob, the detail and chat intents for carol, the toast for
 * an unknown user, and the scan entry.
 */
package com.chat.uikit.search;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import addfriend.AddFriendsBinding;
import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddFriendsActivityTest {
    private StandInServer server;
    private StandInServer.Account bob;
    private StandInServer.Account carol;
    private AddFriendsActivity screen;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
        bob.name = "Bob";
        bob.data.put("phone", "13800138000");
        carol = server.addAccount("carol", "pw");
        // Carol is made alice's friend before login, so her search result already counts as a
        // friend.
        AccountRoutes.befriend(alice, carol, "");
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ProgramHost.tabMenu(tabs, "Add friends");
        // The screen was started from the application context, so its intent is read from the
        // application shadow.
        screen = (AddFriendsActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private View search(String keyword) throws Exception {
        EditText searchEt = ((AddFriendsBinding) screen.searchBinding).searchEt;
        searchEt.setText(keyword);
        // Setting the text alone does not search; the editor's IME search action is what starts
        // it.
        searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screen.listView.getChildCount() == 1);
        return screen.listView.getChildAt(0);
    }

    /** A user found by phone gets a friend request with the default remark; the row's apply button goes. */
    @Test
    public void findsAUserByPhoneAndApplies() throws Exception {
        View row = search("13800138000");
        row.findViewById(R.id.applyBtn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> AccountRoutes.applies(bob).size() == 1);
        assertEquals("I am Alice", AccountRoutes.applies(bob).get(0).getString("remark"));
        // The apply button disappears only after the request is stored, so the wait reads the row
        // fresh from the list.
        waitFor(() -> screen.listView.getChildAt(0).findViewById(R.id.applyBtn).getVisibility() == View.GONE);
    }

    /** A friend shows without the apply button, opens as a friend and its row opens the chat; an unknown user is told. */
    @Test
    public void friendOpensAsFriendAndUnknownIsTold() throws Exception {
        View row = search("carol");
        assertEquals(View.GONE, row.findViewById(R.id.applyBtn).getVisibility());
        row.findViewById(R.id.avatarView).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(carol.uid, detail.getStringExtra("uid"));
        // isFriend must arrive as true, so the detail screen opens carol as a friend.
        assertEquals(true, detail.getBooleanExtra("isFriend", false));
        row.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.chat.uikit.chat.ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(carol.uid, chat.getStringExtra("channelId"));
        EditText searchEt = ((AddFriendsBinding) screen.searchBinding).searchEt;
        // The search helper is not used here because it waits for one row, which an unknown user
        // never produces.
        searchEt.setText("nobody");
        searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screen.getString(R.string.search_user_none).equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, the earlier carol row must be gone from the list.
        assertEquals(0, screen.listView.getChildCount());
    }

    /** The scan entry opens the scanner. */
    @Test
    public void scanEntryOpensTheScanner() throws Exception {
        screen.scanTv.performClick();
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.chat.scan.WKScanActivity.class.getName(), scan.getComponent().getClassName());
    }
}
