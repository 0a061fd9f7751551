package com.chat.velmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.entity.WKChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class SingleSendActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Too much for the balance stops with its message; a fitting amount goes through the pay popup and is sent. */
    @Test
    public void sendToOnePerson() throws Exception {
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        StandInServer.Account bob = server.addAccount("bob", "secret2");
        WalletRoutes.credit(alice, 1000);
        WalletHost.setPayPassword(server, alice, "secret1", "123456");
        WalletHost.signIn(server, alice);

        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SingleSendActivity.class);
        intent.putExtra("channel", new WKChannel(bob.uid, (byte) 1));
        SingleSendActivity send = Robolectric.buildActivity(SingleSendActivity.class, intent).setup().get();
        TextView error = send.findViewById(R.id.error_tip_tv);
        ((EditText) send.findViewById(R.id.edtAmount)).setText("20");
        ((EditText) send.findViewById(R.id.edtGreeting)).setText("hi");
        WalletHost.tap(send.findViewById(R.id.tvSend));
        ProgramHost.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(send.getString(R.string.red_envelope_wallet_amount_not_enough), error.getText().toString());

        ((EditText) send.findViewById(R.id.edtAmount)).setText("3.5");
        WalletHost.tap(send.findViewById(R.id.tvSend));
        WalletHost.typePayPassword(send, "1", "2", "3", "4", "5", "6");
        ProgramHost.waitFor(send::isFinishing);
        assertEquals(650, WalletRoutes.balance(alice));
        JSONObject envelopes = WalletHost.api(server, alice, "GET", "redpacket/sent", null);
        assertEquals(350, envelopes.getLongValue("totalAmount"));
        assertTrue(error.getVisibility() == View.GONE);
    }
}
