/*
 * Checks that a phone number in a chat message becomes a link that leads to a user search. The
 * test adds three accounts, gives carol a stored phone, logs in as alice from the start screen,
 * and sends a message between alice and bob that carries that number. It then opens the chat, taps
 * the link's span, picks the sheet's first item, follows the search screen, and taps the single
 * result's avatar. The server is created inside the test, and tearDown stops it.
 */
package com.chat.uikit.search;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchUserActivityTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** Bob sends Carol's number; its sheet's "Search user" finds Carol, whose avatar opens her detail. */
    @Test
    public void phoneLinkFindsTheUser() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        StandInServer.Account bob = server.addAccount("bob", "pw");
        StandInServer.Account carol = server.addAccount("carol", "pw");
        // Carol's stored phone equals the number in the message, which is what lets the search
        // find her as its one result.
        carol.data.put("phone", "13800138000");
        com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        // The IM connection must be up before the message is sent, or the client may never receive
        // it.
        waitFor(() -> WKConnection.getInstance().isConnected());
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"call 13800138000\"}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        // The test waits until the list holds more than one child before it scans the bubbles.
        waitFor(() -> chat.binding.recyclerView.getChildCount() > 1);
        TextView text = null;
        // A bubble matches only if it is a LinearLayout whose second child is a TextView with the
        // exact message text. The instanceof checks skip other bubble layouts, and if nothing
        // matches, text stays null and the cast below fails.
        for (int i = 0; i < chat.binding.recyclerView.getChildCount(); i++) {
            View child = ProgramHost.bubble(chat, i);
            if (child instanceof LinearLayout && ((LinearLayout) child).getChildAt(1) instanceof TextView
                    && ((TextView) ((LinearLayout) child).getChildAt(1)).getText().toString().equals("call 13800138000")) {
                text = (TextView) ((LinearLayout) child).getChildAt(1);
            }
        }
        Spanned spans = (Spanned) text.getText();
        // The first clickable span in the text is taken as the phone link. Clicking it opens the
        // dialog whose item 0 is chosen next.
        spans.getSpans(0, spans.length(), ClickableSpan.class)[0].onClick(text);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The search screen is taken from the chat's next started intent and run through
        // ProgramHost.start.
        SearchUserActivity search = (SearchUserActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        waitFor(() -> search.listView.getChildCount() == 1);
        search.listView.getChildAt(0).findViewById(R.id.avatarIv).performClick();
        // The avatar's intent is only inspected, not started. It must target UserDetailActivity
        // and carry carol's uid as the "uid" extra.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(carol.uid, detail.getStringExtra("uid"));
    }
}
