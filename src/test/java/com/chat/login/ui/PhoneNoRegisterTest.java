package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.chat.base.config.AppConfig;
import com.chat.login.R;
import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneNoRegisterTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** A server that registers without a phone: joining its ID registers a device account, and the login menus open the tabs, as does the next start. */
    @Test
    public void joiningTheIdRegistersAndOpensTheTabs() throws Exception {
        server = ProgramHost.server("10001");
        // The created username is checked below to begin with this company code.
        server.defaultCompanyCode = "acme";
        server.phoneNoRegister = true;
        Activity main = ProgramHost.launch();
        ProgramHost.agree(ProgramHost.dialog());
        // Agreeing in the dialog makes the main activity start the server-ID screen, which is
        // followed here.
        Activity ids = ProgramHost.followStarted(main);
        ((EditText) ids.findViewById(R.id.idEt)).setText("10001");
        ids.findViewById(R.id.joinBtn).performClick();
        ProgramHost.waitFor(ids::isFinishing);

        // The saved token must map to an account the server issued, and that account's uid must be
        // saved as well.
        StandInServer.Account account = server.tokens.get(AppConfig.getToken());
        assertTrue(account.username, account.username.startsWith("acme"));
        assertEquals(account.uid, AppConfig.getUid());
        assertEquals(TabActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // A second launch finds the saved login, closes itself and starts the tabs without the ID
        // screen.
        Activity again = ProgramHost.launch();
        ProgramHost.waitFor(again::isFinishing);
        assertTrue(ProgramHost.followStarted(again) instanceof TabActivity);
    }
}
