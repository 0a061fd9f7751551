package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.chat.base.config.AppConfig;
import com.chat.login.R;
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

    private static WKRegisterActivity register(String name, String pwd) throws Exception {
        WKRegisterActivity activity = Robolectric.buildActivity(WKRegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.nameEt)).setText(name);
        ((EditText) activity.findViewById(R.id.pwdEt)).setText(pwd);
        ((CheckBox) activity.findViewById(R.id.agreeCb)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.policyCb)).setChecked(true);
        ShadowToast.reset();
        activity.findViewById(R.id.registerBtn).performClick();
        return activity;
    }

    private static String toast() throws Exception {
        ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Two users register: each is saved, goes on to complete the profile, and can log in. */
    @Test
    public void registeredUsersAreSavedAndCompleteTheirProfile() throws Exception {
        for (String name : new String[]{"erin", "frank"}) {
            WKRegisterActivity activity = register(name, "secret5");
            ProgramHost.waitFor(activity::isFinishing);
            StandInServer.Account account = server.accounts.get(AppConfig.getUid());
            assertEquals(name, account.username);
            assertEquals("secret5", account.password);
            assertEquals(account.token, AppConfig.getToken());
            assertEquals(PerfectUserInfoActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(2, server.accounts.size());
    }

    /** An empty name, a short password and a taken name are refused with their message. */
    @Test
    public void emptyShortOrTakenNameIsRefused() throws Exception {
        server.addAccount("gina", "secret6");
        WKRegisterActivity activity = register("", "secret6");
        assertEquals(activity.getString(R.string.login_input_name), toast());
        activity = register("gina2", "123");
        assertEquals(activity.getString(R.string.register_pwd_short), toast());
        activity = register("gina", "secret7");
        assertEquals("username already registered", toast());
        assertFalse(activity.isFinishing());
        assertTrue(server.accounts.size() == 1);
    }
}
