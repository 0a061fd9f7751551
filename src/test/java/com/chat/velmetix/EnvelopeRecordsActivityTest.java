/*
 * Checks the received red envelope records after bob claims two envelopes from alice. The setup
 * uses WalletRoutes and WalletHost calls instead of screens: alice is credited 1000, sets a pay
 * password and sends bob two single envelopes, each of which he claims. Bob is then signed in, the
 * records activity is built directly, its received tab is opened, and the decor view is searched
 * for the expected texts.
 */
package com.chat.velmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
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
public class EnvelopeRecordsActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Two envelopes claimed from another user show in the received records with their total; a second claim is refused. */
    @Test
    public void receivedRecordsShowClaimedEnvelopes() throws Exception {
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        alice.name = "Alice";
        StandInServer.Account bob = server.addAccount("bob", "secret2");
        WalletRoutes.credit(alice, 1000);
        WalletHost.setPayPassword(server, alice, "secret1", "123456");
        // Each amount goes out as a SINGLE packet of count 1; the first claim answers 200 and the
        // repeat answers 400.
        for (long amount : new long[]{300, 200}) {
            String id = WalletHost.send(server, alice, bob.uid, 1, "SINGLE", amount, 1, "123456").getString("packetId");
            assertEquals(200, WalletHost.api(server, bob, "POST", "redpacket/" + id + "/claim", new JSONObject()).getIntValue("http"));
            assertEquals(400, WalletHost.api(server, bob, "POST", "redpacket/" + id + "/claim", new JSONObject()).getIntValue("http"));
        }
        // Bob is signed in only after the claims, so the screen built next loads his records.
        WalletHost.signIn(server, bob);

        EnvelopeRecordsActivity records = Robolectric.buildActivity(EnvelopeRecordsActivity.class).setup().get();
        View decor = records.getWindow().getDecorView();
        WalletHost.clickRow(WalletHost.findText(decor, records.getString(R.string.red_envelop_received)));
        // The rows' sender names arrive after the total (from the channel lookup).
        ProgramHost.waitFor(() -> WalletHost.findText(decor, "5.00") != null
                && WalletHost.findText(decor, records.getString(R.string.red_envelop_from, "Alice")) != null);
        // The received count text is formatted with 2, for the two claimed envelopes.
        assertNotNull(WalletHost.findText(decor, records.getString(R.string.red_envelop_received_num, 2)));
        assertNotNull(WalletHost.findText(decor, records.getString(R.string.red_envelop_from, "Alice")));
    }
}
