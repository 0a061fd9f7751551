package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chat.velmetix.R;
import com.chat.velmetix.WalletHost;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import standin.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class ChatHistoryRowsTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "secret1");
        bob = server.addAccount("bob", "secret2");
        WalletRoutes.credit(alice, 1000);
        WalletHost.setPayPassword(server, alice, "secret1", "123456");
        WalletHost.signIn(server, bob);
        ProgramHost.storedLogin(server, bob);
        waitFor(() -> WKConnection.getInstance().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** The list's row of the message with this type (the last such), or null. */
    private static View row(ChatActivity chat, int type) {
        View found = null;
        for (int i = 0; i < chat.rows.dataList.size(); i++) {
            WKMsg m = ((m5.ChatMessageItem) chat.rows.dataList.get(i)).message;
            if (m.type == type) found = chat.binding.recyclerView.getChildAt(i);
        }
        return found;
    }

    /**
     * The stored text, envelope and a type no module registers load as the chat's history when it
     * opens, under a date line; the envelope row is drawn by the provider registered for type 19,
     * the unknown type falls back to a plain bubble; an envelope arriving while the chat is open
     * gets its row too.
     */
    @Test
    public void historyAndArrivingEnvelopeDrawnThroughProviders() throws Exception {
        server.im.sendMessage(bob.uid, alice.uid, "{\"type\":1,\"content\":\"hi bob\"}");
        WalletHost.send(server, alice, bob.uid, 1, "SINGLE", 300, 1, "123456");
        server.im.sendMessage(bob.uid, alice.uid, "{\"type\":999,\"content\":\"from a newer app\"}");
        waitFor(() -> WKIM.getInstance().getMsgManager().getAll().size() == 3);
        ChatActivity chat = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", alice.uid).putExtra("channelType", (byte) 1));
        waitFor(() -> { ShadowLooper.idleMainLooper(); return chat.messages.size() == 3; });

        assertEquals(5, chat.binding.recyclerView.getChildCount());
        assertEquals(-2, ((m5.ChatMessageItem) chat.rows.dataList.get(1)).message.type);
        assertEquals("hi bob", WalletHost.findText(row(chat, 1), "hi bob").getText().toString());
        View envelope = row(chat, 19);
        assertNotNull(envelope.findViewById(R.id.envelopeLayout));
        assertEquals("hi", ((TextView) envelope.findViewById(R.id.tvGreeting)).getText().toString());
        assertNull(row(chat, 999).findViewById(R.id.envelopeLayout));

        WalletHost.send(server, alice, bob.uid, 1, "SINGLE", 200, 1, "123456");
        waitFor(() -> { ShadowLooper.idleMainLooper(); return chat.messages.size() == 4; });
        View arrived = chat.binding.recyclerView.getChildAt(chat.binding.recyclerView.getChildCount() - 1);
        assertEquals(View.GONE, arrived.findViewById(R.id.tvStatus).getVisibility());
        assertEquals("hi", ((TextView) arrived.findViewById(R.id.tvGreeting)).getText().toString());
    }
}
