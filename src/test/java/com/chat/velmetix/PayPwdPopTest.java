/*
 * Drives the payment popup that appears when a single red envelope is sent to bob from alice's
 * funded account. The popup is reached through the send screen's amount field and Send button, and
 * the keypad is typed through WalletHost. After each step the test checks the server balance in
 * cents: a wrong password leaves 1000, and the right one, 123456 after a backspace, takes 250. A
 * second send screen, built from the same intent, is used only to show that the forgot link closes
 * the popup and opens PayPwdActivity.
 */
package com.chat.velmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.chat.velmetix.pop.PayPwdPop;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.entity.WKChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class PayPwdPopTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The popup shows the amount and type; a wrong password typed on the keypad is refused by the
     * server and nothing is paid; "<<" takes back a digit; "forgot" opens setting the pay password.
     */
    @Test
    public void payPopupKeypad() throws Exception {
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        StandInServer.Account bob = server.addAccount("bob", "secret2");
        WalletRoutes.credit(alice, 1000);
        // The pay password is set on the server before the screen opens, so the popup checks typed
        // digits against 123456.
        WalletHost.setPayPassword(server, alice, "secret1", "123456");
        WalletHost.signIn(server, alice);

        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SingleSendActivity.class);
        intent.putExtra("channel", new WKChannel(bob.uid, (byte) 1));
        // The intent carries bob's channel and is reused at the second screen below.
        SingleSendActivity send = Robolectric.buildActivity(SingleSendActivity.class, intent).setup().get();
        ((EditText) send.findViewById(R.id.edtAmount)).setText("2.5");
        WalletHost.tap(send.findViewById(R.id.tvSend));
        WalletHost.typePayPassword(send, "6", "5", "4");
        PayPwdPop pop = WalletHost.payPop(send);
        assertEquals("2.50", pop.amountView.getText().toString());
        assertEquals(send.getString(R.string.normal_red_envelope), pop.typeView.getText().toString());
        // Three digits typed so far show as three masked dots, not as the digits.
        assertEquals("\u25cf\u25cf\u25cf", pop.passwordEdit.getText().toString());
        WalletHost.typePayPassword(send, "3", "2", "1");
        ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("pay password is wrong", ShadowToast.getTextOfLatestToast());
        // A refused password closes the popup but keeps the send screen open for another try.
        assertNull(WalletHost.payPop(send));
        assertFalse(send.isFinishing());
        assertEquals(1000, WalletRoutes.balance(alice));

        WalletHost.tap(send.findViewById(R.id.tvSend));
        // The "<<" key removes the 9, so the six digits sent are 123456, which matches the
        // password set above.
        WalletHost.typePayPassword(send, "1", "2", "3", "4", "9", "<<", "5", "6");
        ProgramHost.waitFor(send::isFinishing);
        // 2.5 is sent as 250 cents, so the balance goes from 1000 to 750.
        assertEquals(750, WalletRoutes.balance(alice));

        // The first screen has finished after paying, so the forgot link is tried on a new screen
        // built from the same intent.
        SingleSendActivity other = Robolectric.buildActivity(SingleSendActivity.class, intent).setup().get();
        ((EditText) other.findViewById(R.id.edtAmount)).setText("1");
        WalletHost.tap(other.findViewById(R.id.tvSend));
        WalletHost.typePayPassword(other);
        WalletHost.tap(WalletHost.payPop(other).forgetView);
        assertNull(WalletHost.payPop(other));
        Intent started = shadowOf(other).getNextStartedActivity();
        assertEquals(PayPwdActivity.class.getName(), started.getComponent().getClassName());
    }
}
