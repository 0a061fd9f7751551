package com.chat.velmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.velmetix.pop.RedEnvelopePop;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.GroupRoutes;
import standin.StandInServer;
import standin.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class GroupSendActivityTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    private static long claim(StandInServer server, StandInServer.Account who, String packetId) throws Exception {
        JSONObject answer = WalletHost.api(server, who, "POST", "redpacket/" + packetId + "/claim", new JSONObject());
        assertEquals(200, answer.getIntValue("http"));
        return answer.getLongValue("amount");
    }

    /**
     * From a group chat's red envelope button: four envelopes are refused (the group has three
     * members), two envelopes of 1.15 are paid and sent, show in the sender's chat, and the two
     * other members claim them; an envelope of another member reaches the group chat, is claimed
     * there, its popup and detail name the sender, and the detail's records open on the received.
     * The send screen shows its title and back art, its fields' hints, its greeting's clear button
     * and its whole Send; the wallet's bill of the sent envelopes names the group, and its detail is titled.
     */
    @Test
    public void sendToGroupAndClaimFromGroupChat() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        StandInServer.Account bob = server.addAccount("bob", "secret2");
        StandInServer.Account carol = server.addAccount("carol", "secret3");
        alice.name = "Alice";
        bob.name = "Bob";
        GroupRoutes.group(server, "g1", "Team");
        for (StandInServer.Account member : new StandInServer.Account[]{alice, bob, carol}) {
            GroupRoutes.addMember(server, "g1", member);
            WalletRoutes.credit(member, 1000);
            WalletHost.setPayPassword(server, member, member.password, "123456");
        }
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        ChatActivity chat = ProgramHost.groupChat(server, tabs, "g1", bob.uid);

        chat.toolbarButton("wk_chat_toolbar_red_envelope").performClick();
        GroupSendActivity send = (GroupSendActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View decor = send.getWindow().getDecorView();
        assertEquals("Send red envelope", ((TextView) send.findViewById(R.id.titleTv)).getText().toString());
        assertNotNull(((ImageView) send.findViewById(R.id.backIv)).getDrawable());
        // The count and greeting fields say what they take, and Send shows whole above the scrolling form.
        ProgramHost.waitFor(() -> decor.findViewById(R.id.tvSend) != null);
        assertEquals("Enter the number of red envelopes", ((EditText) decor.findViewById(R.id.edtCount)).getHint().toString());
        EditText greeting = decor.findViewById(R.id.edtGreeting);
        assertEquals("Best wishes", greeting.getHint().toString());
        TextView sendButton = decor.findViewById(R.id.tvSend);
        ProgramHost.waitFor(() -> ProgramHost.showsWhole(sendButton) && sendButton.getHeight() >= sendButton.getLineHeight() + sendButton.getPaddingTop() + sendButton.getPaddingBottom());
        // A typed greeting is cleared by the clear button that shows beside it (the form scrolled to its end).
        greeting.setText("Cheers");
        ProgramHost.drag(decor.findViewById(R.id.llAmount), -100000);
        ImageView clear = decor.findViewById(R.id.ivClear);
        assertTrue(clear.getDrawable() != null && ProgramHost.showsWhole(clear));
        ProgramHost.tap(clear);
        assertEquals("", greeting.getText().toString());
        int disabled = WalletHost.sendShape(sendButton);
        ((EditText) decor.findViewById(R.id.edtAmount)).setText("1.15");
        ((EditText) decor.findViewById(R.id.edtCount)).setText("4");
        assertNotEquals(disabled, WalletHost.sendShape(sendButton));
        WalletHost.tap(decor.findViewById(R.id.tvSend));
        ProgramHost.waitFor(() -> WalletHost.findText(decor, "At most 3 red envelopes") != null);
        ((EditText) decor.findViewById(R.id.edtCount)).setText("2");
        WalletHost.tap(decor.findViewById(R.id.tvSend));
        WalletHost.typePayPassword(send);
        assertEquals("2.30", WalletHost.payPop(send).amountView.getText().toString());
        WalletHost.typePayPassword(send, "1", "2", "3", "4", "5", "6");
        ProgramHost.waitFor(send::isFinishing);
        assertEquals(770, WalletRoutes.balance(alice));
        String sent = WalletHost.api(server, alice, "GET", "redpacket/sent", null).getJSONArray("list").getJSONObject(0).getString("packetId");
        assertEquals(115, claim(server, bob, sent));
        assertEquals(115, claim(server, carol, sent));

        String bobs = WalletHost.send(server, bob, "g1", 2, "EQUAL_SPLIT", 60, 2, "123456").getString("packetId");
        // Bob's envelope is the chat's second envelope row, after Alice's own; it is found again after the list's redraws, as a tap finds the row on screen.
        ProgramHost.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return envelopeRows(chat).size() == 2;
        });
        ViewGroup chatDecor = (ViewGroup) chat.getWindow().getDecorView();
        // As a user would, the row is tapped again when no popup has come two seconds after a tap.
        long[] tapped = {0};
        ProgramHost.waitFor(() -> {
            if (chatDecor.getChildAt(chatDecor.getChildCount() - 1) instanceof RedEnvelopePop) return true;
            if (System.currentTimeMillis() - tapped[0] > 2000) {
                ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
                envelopeRows(chat).get(1).performClick();
                tapped[0] = System.currentTimeMillis();
            }
            return false;
        });
        RedEnvelopePop pop = (RedEnvelopePop) chatDecor.getChildAt(chatDecor.getChildCount() - 1);
        assertEquals("Red envelope from Bob", pop.nameView.getText().toString());
        WalletHost.tap(pop.openView);
        ProgramHost.waitFor(() -> pop.packet != null);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertEquals(800, WalletRoutes.balance(alice));
        android.app.Activity detail = ProgramHost.followStarted(chat);
        ProgramHost.waitFor(() -> WalletHost.findText(detail.getWindow().getDecorView(), "Red envelope from Bob") != null);
        assertEquals(30, claim(server, carol, bobs));
        WalletHost.tap(detail.findViewById(R.id.recordTv));
        View records = ProgramHost.followStarted(detail).getWindow().getDecorView();
        ProgramHost.waitFor(() -> WalletHost.findText(records, detail.getString(R.string.red_envelop_from, "Bob")) != null);

        ProgramHost.backTo(tabs);
        tabs.tabBar.getChildAt(2).performClick();
        ((com.chat.uikit.fragment.MeFragment) tabs.shownPage).entries.findViewWithTag("personal_center_wallet").performClick();
        android.app.Activity wallet = ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View walletView = wallet.getWindow().getDecorView();
        ProgramHost.waitFor(() -> WalletHost.findText(walletView, "Red envelope to Team") != null && WalletActivityTest.loadedAll(walletView));
        android.app.Activity bill = WalletActivityTest.tapAndFollow(wallet, () -> WalletHost.findText(walletView, "Red envelope to Team"));
        assertEquals("-2.30", ((TextView) bill.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("Expense details", ((TextView) bill.findViewById(R.id.titleTv)).getText().toString());
    }

    /** The chat's envelope rows as drawn now, oldest first. */
    private static java.util.List<View> envelopeRows(ChatActivity chat) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < chat.binding.recyclerView.getChildCount(); i++) {
            View envelope = chat.binding.recyclerView.getChildAt(i).findViewById(R.id.envelopeLayout);
            if (envelope != null) rows.add(envelope);
        }
        return rows;
    }
}
