package com.chat.velmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayPwdActivityTest {
    private StandInServer server;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        bob = server.addAccount("bob", "secret2");
        // Signing in here makes every screen that submit opens send its requests as bob, whose
        // stored data the assertions read.
        WalletHost.signIn(server, bob);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Opens the screen and fills it as a user would (its fields found by their hints, its button by its word). */
    private PayPwdActivity submit(String login, String pay, String confirm) {
        PayPwdActivity activity = Robolectric.buildActivity(PayPwdActivity.class).setup().get();
        WalletHost.submitPayPassword(activity, login, pay, confirm);
        return activity;
    }

    /** Found by their hints and word: a mismatch stops at pay_pwd_diff; a wrong login password is refused; then the password is set and changed. */
    @Test
    public void setAndChangePayPassword() throws Exception {
        PayPwdActivity first = submit("secret2", "123456", "654321");
        ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(first.getString(R.string.pay_pwd_diff), ShadowToast.getTextOfLatestToast());
        // Clears the mismatch toast; without this the next waitFor would return at once on the old
        // toast and compare the wrong text.
        ShadowToast.reset();

        PayPwdActivity wrong = submit("nope", "123456", "123456");
        ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("login password is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
        // A refused login password leaves the screen open and stores nothing.
        assertNull(bob.data.get("wallet.paypwd"));

        PayPwdActivity set = submit("secret2", "123456", "123456");
        ProgramHost.waitFor(set::isFinishing);
        assertEquals("123456", bob.data.get("wallet.paypwd"));

        // The same login password now replaces the stored value, so this second save counts as a
        // change rather than a first set.
        PayPwdActivity change = submit("secret2", "246810", "246810");
        ProgramHost.waitFor(change::isFinishing);
        assertEquals("246810", bob.data.get("wallet.paypwd"));
        assertTrue(change.isFinishing());
    }
}
