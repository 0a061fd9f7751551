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

import java.util.HashMap;

import standin.StandInServer;
import standin.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class GroupSendActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static long claim(StandInServer server, StandInServer.Account who, String packetId) throws Exception {
        JSONObject answer = WalletHost.api(server, who, "POST", "redpacket/" + packetId + "/claim", new JSONObject());
        assertEquals(200, answer.getIntValue("http"));
        return answer.getLongValue("amount");
    }

    private static GroupSendActivity open() {
        WKChannel group = new WKChannel("g1", (byte) 2);
        group.remoteExtraMap = new HashMap<>();
        group.remoteExtraMap.put("member_count", 3);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GroupSendActivity.class);
        intent.putExtra("channel", group);
        return Robolectric.buildActivity(GroupSendActivity.class, intent).setup().get();
    }

    /**
     * More envelopes than members stops with its message; an equal split (per-envelope amount) and
     * a lucky split (total) are paid on the keypad and sent; three members claim equal shares of
     * the one and shares adding up to the total of the other.
     */
    @Test
    public void sendEqualAndLuckySplitToGroup() throws Exception {
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        StandInServer.Account[] members = {server.addAccount("bob", "s2"), server.addAccount("carol", "s3"), server.addAccount("dave", "s4")};
        WalletRoutes.credit(alice, 1000);
        WalletHost.setPayPassword(server, alice, "secret1", "123456");
        WalletHost.signIn(server, alice);

        GroupSendActivity send = open();
        View decor = send.getWindow().getDecorView();
        ProgramHost.waitFor(() -> WalletHost.findText(decor, send.getString(R.string.red_envelope_num_limit, "3")) != null);
        ((EditText) decor.findViewById(R.id.edtAmount)).setText("1");
        ((EditText) decor.findViewById(R.id.edtCount)).setText("4");
        WalletHost.tap(decor.findViewById(R.id.tvSend));
        TextView error = decor.findViewById(R.id.tvErrorTip);
        ProgramHost.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(send.getString(R.string.red_envelope_num_larger, 3), error.getText().toString());

        ((EditText) decor.findViewById(R.id.edtCount)).setText("3");
        WalletHost.tap(decor.findViewById(R.id.tvSend));
        WalletHost.typePayPassword(send, "1", "2", "3", "4", "5", "6");
        ProgramHost.waitFor(send::isFinishing);
        assertEquals(700, WalletRoutes.balance(alice));

        GroupSendActivity again = open();
        View decor2 = again.getWindow().getDecorView();
        WalletHost.clickRow(WalletHost.findText(decor2, again.getString(R.string.luck_tab_text)));
        ProgramHost.waitFor(() -> WalletHost.findText(decor2, again.getString(R.string.total_amount)) != null);
        View page = WalletHost.findText(decor2, again.getString(R.string.total_amount));
        while (page.findViewById(R.id.tvSend) == null) page = (View) page.getParent();
        ((EditText) page.findViewById(R.id.edtAmount)).setText("2");
        ((EditText) page.findViewById(R.id.edtCount)).setText("3");
        WalletHost.tap(page.findViewById(R.id.tvSend));
        WalletHost.typePayPassword(again, "1", "2", "3", "4", "5", "6");
        ProgramHost.waitFor(again::isFinishing);
        assertEquals(500, WalletRoutes.balance(alice));

        JSONObject sent = WalletHost.api(server, alice, "GET", "redpacket/sent", null);
        assertEquals(2, sent.getIntValue("totalCount"));
        JSONObject luckyRow = sent.getJSONArray("list").getJSONObject(0);
        JSONObject equalRow = sent.getJSONArray("list").getJSONObject(1);
        assertEquals("LUCKY_SPLIT", luckyRow.getString("packetType"));
        long luckyTotal = 0;
        for (StandInServer.Account member : members) {
            assertEquals(100, claim(server, member, equalRow.getString("packetId")));
            long share = claim(server, member, luckyRow.getString("packetId"));
            assertTrue(share >= 1);
            luckyTotal += share;
        }
        assertEquals(200, luckyTotal);
    }
}
