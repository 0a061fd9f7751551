package com.chat.uikit.contacts;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.entity.NewFriendEntity;
import com.chat.uikit.TabActivity;
import com.chat.uikit.fragment.ContactsFragment;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewFriendsActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        bob = server.addAccount("bob", "pw");
        alice.name = "Alice";
        bob.name = "Bob";
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The user logs in from the start, his IM connection comes up and the contacts tab's first row opens his new friends. */
    private NewFriendsActivity newFriends(String username) throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", username, "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        tabs.tabBar.getChildAt(1).performClick();
        ((ContactsFragment) tabs.shownPage).rows.getChildAt(0).performClick();
        return (NewFriendsActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private LinearLayout row(NewFriendsActivity screen, int i) {
        return (LinearLayout) screen.rows.getChildAt(i);
    }

    private boolean followed(String uid) {
        return WKIM.getInstance().getChannelManager().isFriend(uid);
    }

    /**
     * Carol's earlier request shows when Bob opens his new friends; Alice's arrives as the
     * friendRequest command and reloads the list. Accepting Alice's, with a reload answered
     * meanwhile, marks her row and syncs his friends (not Carol, and Alice without a remark);
     * Carol's, accepted meanwhile on his other device, is refused.
     */
    @Test
    public void requestArrivesAndIsAccepted() throws Exception {
        StandInServer.Account carol = server.addAccount("carol", "pw");
        post(carol, "friend/apply", "{\"to_uid\":\"" + bob.uid + "\",\"remark\":\"carol here\"}");
        NewFriendsActivity screen = newFriends("bob");
        assertEquals("New friends", screen.binding.titleTv.getText().toString());
        waitFor(() -> screen.rows.getChildCount() == 1);
        post(alice, "friend/apply", "{\"to_uid\":\"" + bob.uid + "\",\"remark\":\"it's alice\"}");
        waitFor(() -> screen.rows.getChildCount() == 2);
        assertEquals("Alice: it's alice", ((TextView) row(screen, 0).getChildAt(0)).getText().toString());
        // He pulls the list down and accepts Alice at once; the reload is answered while the server is
        // still making them friends (its friend lists locked), and the acceptance marks her reloaded row.
        LinearLayout tapped = row(screen, 0);
        synchronized (AccountRoutes.class) {
            ProgramHost.drag((android.view.View) screen.rows.getParent(), 300);
            tapped.getChildAt(1).performClick();
            waitFor(() -> row(screen, 0) != tapped);
        }
        waitFor(() -> followed(alice.uid));
        // Her greeting is no remark of his for her: she shows under her name.
        assertEquals("", WKIM.getInstance().getChannelManager().getChannel(alice.uid, (byte) 1).channelRemark);
        assertFalse(followed(carol.uid));
        assertFalse(row(screen, 0).getChildAt(1).isEnabled());
        post(bob, "friend/sure", "{\"token\":\"" + AccountRoutes.applies(bob).get(1).getString("token") + "\"}");
        row(screen, 1).getChildAt(1).performClick();
        waitFor(() -> "no such application".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 25 requests, more than a page: the list scrolled to its end loads the rest, and its last row, the oldest, is accepted. */
    @Test
    public void moreRequestsThanAPage() throws Exception {
        StandInServer.Account first = server.addAccount("user1", "pw");
        first.name = "User 1";
        post(first, "friend/apply", "{\"to_uid\":\"" + bob.uid + "\",\"remark\":\"hi\"}");
        for (int i = 2; i <= 25; i++) {
            post(server.addAccount("user" + i, "pw"), "friend/apply", "{\"to_uid\":\"" + bob.uid + "\",\"remark\":\"hi\"}");
        }
        NewFriendsActivity screen = newFriends("bob");
        waitFor(() -> screen.rows.getChildCount() == 20);
        waitFor(() -> {
            ProgramHost.drag((android.view.View) screen.rows.getParent(), -100000);
            return screen.rows.getChildCount() == 25 && ProgramHost.showsWhole(row(screen, 24));
        });
        assertEquals("User 1: hi", ((TextView) row(screen, 24).getChildAt(0)).getText().toString());
        ProgramHost.tap(row(screen, 24).getChildAt(1));
        waitFor(() -> followed(first.uid));
    }

    /** A long press deletes a request on the server and from the list; one deleted meanwhile on his other device is refused. */
    @Test
    public void deleteApplication() throws Exception {
        StandInServer.Account carol = server.addAccount("carol", "pw");
        post(alice, "friend/apply", "{\"to_uid\":\"" + bob.uid + "\",\"remark\":\"alice\"}");
        post(carol, "friend/apply", "{\"to_uid\":\"" + bob.uid + "\",\"remark\":\"carol\"}");
        NewFriendsActivity screen = newFriends("bob");
        waitFor(() -> screen.rows.getChildCount() == 2);
        delete(screen, 0);
        waitFor(() -> screen.rows.getChildCount() == 1);
        assertEquals(alice.uid, ((NewFriendEntity) screen.adapter.data.get(0)).apply_uid);
        assertEquals(1, AccountRoutes.applies(bob).size());
        assertEquals(200, call(bob, "DELETE", "friend/apply/" + alice.uid, null));
        delete(screen, 0);
        waitFor(() -> "no such application".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void delete(NewFriendsActivity screen, int i) {
        screen.rows.getChildAt(i).performLongClick();
        shadowOf(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView()).performItemClick(0);
    }

    /**
     * Bob accepting Alice's request on his device reaches her as friendAccept, whose sync follows
     * him; his deleting her reaches her as friendDeleted, whose sync unfollows him. Deleting again is refused.
     */
    @Test
    public void friendAcceptedAndDeletedCommandsSync() throws Exception {
        post(alice, "friend/apply", "{\"to_uid\":\"" + bob.uid + "\",\"remark\":\"alice\"}");
        ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());
        assertFalse(followed(bob.uid));
        post(bob, "friend/sure", "{\"token\":\"" + AccountRoutes.applies(bob).get(0).getString("token") + "\"}");
        waitFor(() -> followed(bob.uid));
        assertEquals(200, call(bob, "DELETE", "friends/" + alice.uid, null));
        waitFor(() -> !followed(bob.uid));
        assertEquals(400, call(bob, "DELETE", "friends/" + alice.uid, null));
    }

    private void post(StandInServer.Account as, String path, String json) throws Exception {
        assertEquals(200, call(as, "POST", path, json));
    }

    /** A call from the account's other device; answers the HTTP status. */
    private int call(StandInServer.Account as, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + "/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", as.token);
        if (json != null) {
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c.getResponseCode();
    }
}
