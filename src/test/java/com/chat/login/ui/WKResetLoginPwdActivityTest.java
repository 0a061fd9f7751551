package com.chat.login.ui;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.chat.login.R;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WKResetLoginPwdActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "secret1");
        alice.name = "Alice";
        alice.data.put("phone", "7700900123");
        alice.data.put("zone", "44");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The login screen's forgotten password, its fields with their hints: the phone under the
     * default area code is unknown; with the United Kingdom picked the code is sent, a wrong code
     * is refused, the right one sets the new password, which then logs in.
     */
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        WKLoginActivity login = ProgramHost.loginScreen("10001");
        login.findViewById(R.id.forgetPwdTv).performClick();
        WKResetLoginPwdActivity reset = (WKResetLoginPwdActivity) ProgramHost.followStarted(login);
        assertEquals(reset.getString(R.string.login_phone_hint), reset.phoneEt.getHint().toString());
        assertEquals(reset.getString(R.string.hint_verfi), reset.verifyCodeEt.getHint().toString());
        assertEquals(reset.getString(R.string.new_pwd_hint), reset.pwdEt.getHint().toString());
        reset.phoneEt.setText("7700900123");
        reset.sendCodeBtn.performClick();
        waitFor(() -> "phone not registered".equals(ShadowToast.getTextOfLatestToast()));

        reset.codeTv.performClick();
        Intent pick = shadowOf(reset).getNextStartedActivityForResult().intent;
        ChooseAreaCodeActivity codes = (ChooseAreaCodeActivity) ProgramHost.start(pick);
        waitFor(() -> codes.rows.getChildCount() == 6);
        codes.searchEt.setText("kingdom");
        // A tap within 500 ms of the last accepted one is a repeat.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        codes.rows.getChildAt(0).performClick();
        shadowOf(reset).receiveResult(pick, Activity.RESULT_OK, shadowOf(codes).getResultIntent());
        assertEquals("0044", reset.codeTv.getText().toString());
        reset.sendCodeBtn.performClick();
        // The app's answer, not only the server's code, before the next request: else its toast may come last.
        waitFor(() -> reset.getString(R.string.reset_code_sent).equals(ShadowToast.getTextOfLatestToast()));

        String code = (String) alice.data.get("reset_code");
        reset.verifyCodeEt.setText("100000".equals(code) ? "100001" : "100000");
        reset.pwdEt.setText("better1");
        reset.sureBtn.performClick();
        waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        assertEquals("secret1", alice.password);

        reset.verifyCodeEt.setText(code);
        reset.sureBtn.performClick();
        waitFor(reset::isFinishing);
        assertEquals("better1", alice.password);
        assertNotNull(ProgramHost.logIn(login, "alice", "better1"));
    }
}
