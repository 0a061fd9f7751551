package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.chat.base.config.AppConfig;
import com.chat.login.R;
import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import events.EventBus;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WKRegisterActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The login screen's register link opens the register screen, where name and pwd are sent. */
    private static WKRegisterActivity register(WKLoginActivity login, String name, String pwd) throws Exception {
        // Each call opens a new register screen from the same login screen, so one login screen
        // can serve several attempts.
        login.findViewById(R.id.registerTv).performClick();
        WKRegisterActivity activity = (WKRegisterActivity) ProgramHost.followStarted(login);
        ((EditText) activity.findViewById(R.id.nameEt)).setText(name);
        ((EditText) activity.findViewById(R.id.pwdEt)).setText(pwd);
        ((CheckBox) activity.findViewById(R.id.agreeCb)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.policyCb)).setChecked(true);
        // Clears earlier toasts so that toast() reports only what this click produces.
        ShadowToast.reset();
        activity.findViewById(R.id.registerBtn).performClick();
        return activity;
    }

    private static String toast() throws Exception {
        // Waits for a toast to appear instead of reading one at once, since the reply comes back
        // from the server asynchronously.
        ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Two users register from the login screen: each is saved, completes the profile, and the tabs
     * open with no login screen under them (Back from the tabs leaves the app).
     */
    @Test
    public void registeredUsersAreSavedAndCompleteTheirProfile() throws Exception {
        for (String name : new String[]{"erin", "frank"}) {
            // Each pass builds its own login screen, so the check at the end of the loop concerns
            // that pass alone.
            WKLoginActivity login = Robolectric.buildActivity(WKLoginActivity.class).setup().get();
            WKRegisterActivity activity = register(login, name, "secret5");
            ProgramHost.waitFor(activity::isFinishing);
            // The uid the app saved after registering picks out the new account on the server.
            StandInServer.Account account = server.accounts.get(AppConfig.getUid());
            assertEquals(name, account.username);
            assertEquals("secret5", account.password);
            assertEquals(account.token, AppConfig.getToken());
            ProgramHost.handBack(activity, login);
            // Registration leads to the profile screen, and a name must be entered there before
            // the tabs open.
            PerfectUserInfoActivity profile = (PerfectUserInfoActivity) ProgramHost.followStarted(activity);
            profile.wkVBinding.nameEt.setText(name);
            profile.wkVBinding.sureBtn.performClick();
            ProgramHost.waitFor(profile::isFinishing);
            assertEquals(TabActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
            assertTrue(login.isFinishing());
        }
        // Each loop pass created its own account, and none existed before.
        assertEquals(2, server.accounts.size());
    }

    /** An empty name, a short password and a taken name are refused with their message. */
    @Test
    public void emptyShortOrTakenNameIsRefused() throws Exception {
        server.addAccount("gina", "secret6");
        WKLoginActivity login = Robolectric.buildActivity(WKLoginActivity.class).setup().get();
        WKRegisterActivity activity = register(login, "", "secret6");
        assertEquals(activity.getString(R.string.login_input_name), toast());
        // The three-character password "123" is refused with the short-password message.
        activity = register(login, "gina2", "123");
        assertEquals(activity.getString(R.string.register_pwd_short), toast());
        activity = register(login, "gina", "secret7");
        assertEquals("username already registered", toast());
        assertFalse(activity.isFinishing());
        // None of the three attempts added an account beyond gina.
        assertTrue(server.accounts.size() == 1);
    }
}
