package com.chat.uikit.contacts;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.chat.uikit.search.SearchUserEntity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.WKDBHelper;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apply.AddFriendApplyCallback;
import app.login.LoginPresenter;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewFriendsActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;
    private StandInServer.Account carol;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        bob = server.addAccount("bob", "pw");
        carol = server.addAccount("carol", "pw");
        AppConfig.saveBootInfo(com.lorvevan.tsdd.demo.ProgramHost.imBootInfo(server));
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
    }

    @After
    public void tearDown() throws Exception {
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        server.stop();
    }

    private void login(StandInServer.Account account) throws Exception {
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        UserInfoEntity user = new UserInfoEntity();
        user.uid = account.uid;
        user.token = account.token;
        LoginPresenter.saveUserInfo(user);
        uikit.UIKitApplicationHolder.instance.init(RuntimeEnvironment.getApplication());
        waitFor(() -> WKConnection.getInstance().isConnected());
    }

    private SearchUserEntity found(String uid) {
        SearchUserEntity entity = new SearchUserEntity();
        entity.showApply = true;
        entity.data = new SearchUserEntity.Data();
        entity.data.uid = uid;
        return entity;
    }

    private boolean followed(String uid) {
        return WKIM.getInstance().getChannelManager().isFriend(uid);
    }

    /**
     * Alice applies to Bob (an unknown uid is refused); Bob's open list reloads when another
     * application arrives as the friendRequest command; his accepting syncs his friends, and the
     * friendAccept command syncs Alice's. Accepting twice is refused.
     */
    @Test
    public void applyAcceptAndBothSidesSync() throws Exception {
        login(alice);
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        new AddFriendApplyCallback(search, found("99999"), null, 0).onResult("hi");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no such user", ShadowToast.getTextOfLatestToast());
        SearchUserEntity toBob = found(bob.uid);
        new AddFriendApplyCallback(search, toBob, null, 0).onResult("it's alice");
        waitFor(() -> !toBob.showApply);

        login(bob);
        NewFriendsActivity screen = (NewFriendsActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), NewFriendsActivity.class));
        waitFor(() -> screen.rows.getChildCount() == 1);
        post(carol, "friend/apply", "{\"to_uid\":\"" + bob.uid + "\",\"remark\":\"carol here\"}");
        waitFor(() -> screen.rows.getChildCount() == 2);
        Button acceptAlice = (Button) ((LinearLayout) screen.rows.getChildAt(1)).getChildAt(1);
        acceptAlice.performClick();
        waitFor(() -> followed(alice.uid));
        assertFalse(followed(carol.uid));
        assertFalse(((Button) ((LinearLayout) screen.rows.getChildAt(1)).getChildAt(1)).isEnabled());
        screen.accept((com.chat.base.entity.NewFriendEntity) screen.adapter.data.get(1));
        waitFor(() -> "no such application".equals(ShadowToast.getTextOfLatestToast()));

        login(alice);
        waitFor(() -> followed(bob.uid));
    }

    /** A long press deletes a request on the server and from the list; deleting it again is refused. */
    @Test
    public void deleteApplication() throws Exception {
        post(alice, "friend/apply", "{\"to_uid\":\"" + bob.uid + "\",\"remark\":\"alice\"}");
        post(carol, "friend/apply", "{\"to_uid\":\"" + bob.uid + "\",\"remark\":\"carol\"}");
        login(bob);
        NewFriendsActivity screen = (NewFriendsActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), NewFriendsActivity.class));
        waitFor(() -> screen.rows.getChildCount() == 2);
        Object carolsRequest = screen.adapter.data.get(0);
        screen.rows.getChildAt(0).performLongClick();
        org.robolectric.Shadows.shadowOf(((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).getListView()).performItemClick(0);
        waitFor(() -> screen.rows.getChildCount() == 1);
        assertEquals(alice.uid, ((com.chat.base.entity.NewFriendEntity) screen.adapter.data.get(0)).apply_uid);
        assertEquals(1, standin.AccountRoutes.applies(bob).size());
        new app.dispatch.CallbackDispatcher(24, new newfriend.NewFriendItemMenu(screen), carolsRequest).onClick();
        waitFor(() -> "no such application".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Bob deleting Alice reaches her as friendDeleted, whose sync unfollows him; deleting again is refused. */
    @Test
    public void friendDeletedCommandSyncs() throws Exception {
        standin.AccountRoutes.befriend(alice, bob, "");
        standin.AccountRoutes.befriend(bob, alice, "");
        login(alice);
        app.friend.ChannelApiHolder.instance.refreshFriends(null);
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
