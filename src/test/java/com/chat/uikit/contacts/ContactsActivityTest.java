package com.chat.uikit.contacts;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.user.UserDetailActivity;
import com.chat.uikit.user.WKFileHelperActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.LoginPresenter;
import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The friends show by remark or name (a deleted one not), a friend opens its detail and the file helper entry its screen. */
    @Test
    public void contactsListOpensFriendsAndShortcuts() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        StandInServer.Account bob = server.addAccount("bob", "pw");
        StandInServer.Account carol = server.addAccount("carol", "pw");
        StandInServer.Account dave = server.addAccount("dave", "pw");
        AccountRoutes.befriend(alice, bob, "");
        AccountRoutes.befriend(alice, carol, "Caz");
        AccountRoutes.befriend(alice, dave, "");
        AccountRoutes.friends(alice).get(dave.uid).put("is_deleted", 1);
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = alice.uid;
        user.token = alice.token;
        LoginPresenter.saveUserInfo(user);

        ContactsActivity screen = (ContactsActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class));
        waitFor(() -> screen.friends.getChildCount() == 2);
        int carolRow = "Caz".equals(((TextView) screen.friends.getChildAt(0)).getText().toString()) ? 0 : 1;
        assertEquals("bob", ((TextView) screen.friends.getChildAt(1 - carolRow)).getText().toString());
        screen.friends.getChildAt(carolRow).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(carol.uid, detail.getStringExtra("uid"));
        screen.entries.getChildAt(2).performClick();
        assertEquals(WKFileHelperActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
