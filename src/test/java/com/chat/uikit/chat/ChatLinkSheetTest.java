package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.uikit.search.SearchUserActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKTextContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatLinkSheetTest {
    private StandInServer server;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        bob = server.addAccount("bob", "pw");
        ProgramHost.storedLogin(server, alice);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** The text view of the message row showing text (rows before the messages are skipped). */
    private static TextView row(ChatActivity chat, String text) {
        for (int i = 0; i < chat.binding.recyclerView.getChildCount(); i++) {
            android.view.View child = ProgramHost.bubble(chat, i);
            if (child instanceof LinearLayout && ((LinearLayout) child).getChildAt(1) instanceof TextView
                    && ((TextView) ((LinearLayout) child).getChildAt(1)).getText().toString().equals(text)) return (TextView) ((LinearLayout) child).getChildAt(1);
        }
        throw new AssertionError("no row " + text);
    }

    private static void clickLink(ChatActivity chat, String row, int item) {
        TextView text = row(chat, row);
        Spanned spans = (Spanned) text.getText();
        spans.getSpans(0, spans.length(), ClickableSpan.class)[0].onClick(text);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** An email in a message opens the sheet whose entry writes to it; a phone number's sheet searches the user; a web address opens in the browser; a plain text has no link. */
    @Test
    public void linksOpenTheirSheets() throws Exception {
        ChatActivity chat = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", bob.uid).putExtra("channelType", (byte) 1));
        waitFor(() -> WKConnection.getInstance().isConnected());
        chat.sendMessage(new WKTextContent("write to bob@example.com"));
        chat.sendMessage(new WKTextContent("my number is 13800138000"));
        chat.sendMessage(new WKTextContent("see you"));
        chat.sendMessage(new WKTextContent("www.example.com/trip"));
        ShadowLooper.idleMainLooper();

        clickLink(chat, "write to bob@example.com", 0);
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:bob@example.com", mail.getData().toString());
        assertEquals("bob@example.com", mail.getStringArrayExtra(Intent.EXTRA_CC)[0]);

        clickLink(chat, "my number is 13800138000", 0);
        Intent search = shadowOf(chat).getNextStartedActivity();
        assertEquals(SearchUserActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("13800138000", search.getStringExtra("phone"));

        row(chat, "www.example.com/trip").performClick();
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(com.chat.base.act.WKWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.example.com/trip", page.getStringExtra("url"));

        TextView plain = row(chat, "see you");
        plain.performClick();
        assertEquals(null, shadowOf(chat).getNextStartedActivity());
        assertEquals(false, plain.getText() instanceof Spanned && ((Spanned) plain.getText()).getSpans(0, plain.length(), ClickableSpan.class).length > 0);
    }
}
