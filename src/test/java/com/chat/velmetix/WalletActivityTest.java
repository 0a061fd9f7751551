package com.chat.velmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserLimitInfo;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "secret1");
        alice.name = "Alice";
        bob = server.addAccount("bob", "secret2");
        bob.name = "Bob";
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void showBalance(StandInServer.Account account) {
        UserLimitInfo info = AppConfig.getUserLimitInfo();
        info.account_count = WalletRoutes.balance(account);
        AppConfig.saveUserLimitInfo(info);
    }

    /** Balance, the bill tabs from the server, a bill's detail and the envelope behind it. */
    @Test
    public void balanceBillsDetailAndEnvelope() throws Exception {
        WalletRoutes.credit(alice, 25000);
        assertEquals(200, WalletHost.setPayPassword(server, alice, "secret1", "123456").getIntValue("http"));
        String packetId = WalletHost.send(server, alice, bob.uid, 1, "SINGLE", 1234, 1, "123456").getString("packetId");
        WalletHost.api(server, bob, "POST", "redpacket/" + packetId + "/claim", new JSONObject());
        WalletRoutes.credit(bob, 500);
        WalletHost.signIn(server, bob);
        showBalance(bob);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.balanceAmountTv);
        assertEquals("17.34", balance.getText().toString());
        android.view.View decor = wallet.getWindow().getDecorView();
        ProgramHost.waitFor(() -> WalletHost.findText(decor, "+12.34") != null);
        assertNotNull(WalletHost.findText(decor, "+5.00"));

        WalletHost.clickRow(WalletHost.findText(decor, "+12.34"));
        Activity bill = ProgramHost.followStarted(wallet);
        assertEquals("+12.34", ((TextView) bill.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals(packetId, ((TextView) bill.findViewById(R.id.transitionIdTv)).getText().toString());
        assertEquals("12.34", ((TextView) bill.findViewById(R.id.walletAmountTv)).getText().toString());
        WalletHost.tap(bill.findViewById(R.id.detailTv));
        ProgramHost.waitFor(() -> shadowOf(bill).peekNextStartedActivity() != null);
        Intent envelope = shadowOf(bill).getNextStartedActivity();
        assertEquals(RedEnvelopeDetailActivity.class.getName(), envelope.getComponent().getClassName());
    }
}
