package com.chat.uikit.contacts;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.chat.base.entity.UserInfoEntity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.WKDBHelper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginPresenter;
import label.SaveLabelActivity;
import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseContactsActivityTest {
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
        AccountRoutes.befriend(alice, bob, "");
        AccountRoutes.befriend(alice, carol, "Caz");
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = alice.uid;
        user.token = alice.token;
        LoginPresenter.saveUserInfo(user);
        uikit.UIKitApplicationHolder.instance.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        WKIM.getInstance().getConnectionManager().disconnect(true);
        WKDBHelper.closeAll();
        server.stop();
    }

    /** Two chosen friends are confirmed into "save_label"; a blank name is refused, a named label is saved with both. */
    @Test
    public void chosenContactsSavedAsLabel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseContactsActivity.class).putExtra("fromLabel", true);
        ChooseContactsActivity choose = (ChooseContactsActivity) ProgramHost.start(intent);
        waitFor(() -> choose.rows.getChildCount() == 2);
        for (int i = 0; i < 2; i++) ((CheckBox) choose.rows.getChildAt(i)).setChecked(true);
        choose.confirmBtn.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(choose::isFinishing);
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(SaveLabelActivity.class.getName(), next.getComponent().getClassName());

        SaveLabelActivity save = (SaveLabelActivity) ProgramHost.start(next);
        save.saveBtn.performClick();
        waitFor(() -> "a label name is required".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(save.isFinishing());
        save.nameEt.setText("Hiking");
        save.saveBtn.performClick();
        waitFor(save::isFinishing);
        List<String> members = AccountRoutes.labels(alice).get("Hiking");
        assertEquals(2, members.size());
        assertTrue(members.contains(bob.uid) && members.contains(carol.uid));
    }
}
