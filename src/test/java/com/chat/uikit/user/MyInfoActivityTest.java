package com.chat.uikit.user;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.login.ui.WKLoginActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginPresenter;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {
    private StandInServer server;
    private StandInServer.Account me;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        me = server.addAccount("alice", "secret1");
        server.addAccount("bob", "secret2");
        events.EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = me.uid;
        user.token = me.token;
        LoginPresenter.saveUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private <T> T open(Class<T> type) throws Exception {
        return type.cast(ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), type)));
    }

    /** Choosing female then male in the gender chooser saves each with the server and shows it. */
    @Test
    public void genderChoiceIsSaved() throws Exception {
        MyInfoActivity screen = open(MyInfoActivity.class);
        for (int choice : new int[]{1, 0}) {
            screen.sexTv.performClick();
            AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ListView items = chooser.getListView();
            shadowOf(items).performItemClick(choice);
            int sex = choice == 0 ? 1 : 0;
            waitFor(() -> Integer.valueOf(sex).equals(me.data.get("sex")));
            waitFor(() -> AppConfig.getUserInfo().sex == sex);
            assertEquals(screen.getString(sex == 1 ? com.chat.uikit.R.string.male : com.chat.uikit.R.string.female), screen.sexTv.getText().toString());
        }
    }

    /** A wrong current password is refused with the server's message; the right one changes it and signs out to login. */
    @Test
    public void passwordChangeSignsOut() throws Exception {
        UpdateLoginPwdActivity screen = open(UpdateLoginPwdActivity.class);
        screen.oldPwdEt.setText("nope");
        screen.newPwdEt.setText("better1");
        screen.sureBtn.performClick();
        waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", me.password);

        screen.oldPwdEt.setText("secret1");
        screen.sureBtn.performClick();
        waitFor(() -> "".equals(AppConfig.getToken()));
        assertEquals("better1", me.password);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WKLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(server.tokens.get(me.token));
    }

    /** Unbinding a phone the server no longer holds is refused and shown; a bound one is unbound on both sides. */
    @Test
    public void phoneIsUnbound() throws Exception {
        UserInfoEntity user = AppConfig.getUserInfo();
        user.phone = "13800001111";
        AppConfig.setUserInfo(user);
        MyInfoActivity screen = open(MyInfoActivity.class);
        assertEquals("13800001111", screen.phoneTv.getText().toString());
        screen.phoneTv.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "no phone bound".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800001111", AppConfig.getUserInfo().phone);

        me.data.put("phone", "13800001111");
        screen.phoneTv.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "".equals(AppConfig.getUserInfo().phone));
        assertNull(me.data.get("phone"));
        assertEquals(screen.getString(com.chat.uikit.R.string.phone_not_bound), screen.phoneTv.getText().toString());
    }

    /** My QR code from the profile: refused while signed out on the server, then drawn from my code and saved to the album. */
    @Test
    public void myQrCodeIsSaved() throws Exception {
        MyInfoActivity profile = open(MyInfoActivity.class);
        profile.qrTv.performClick();
        Intent qr = shadowOf(profile).getNextStartedActivity();
        String token = me.token;
        server.tokens.remove(token);
        UserQrActivity refused = (UserQrActivity) ProgramHost.start(qr);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(refused.saveBtn.isEnabled());

        server.tokens.put(token, me);
        UserQrActivity screen = (UserQrActivity) ProgramHost.start(qr);
        waitFor(screen.saveBtn::isEnabled);
        assertTrue(me.data.containsKey("qrcode"));
        screen.saveBtn.performClick();
        assertEquals(screen.getString(com.chat.uikit.R.string.saved_album), ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).list().length);
    }
}
