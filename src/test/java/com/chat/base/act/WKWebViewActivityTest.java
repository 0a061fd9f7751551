/*
 * Drives the app from login to a chat, clicks a link received in a message, and checks that the
 * browser screen loads it and that its four menu entries reload, copy, open outside and close, in
 * that order. find locates a view by its exact text. menu clicks "more" and then calls the latest
 * popup's item listener by index, so the indices 0 to 3 follow the menu's item order. The test
 * creates the server itself, and tearDown stops it.
 */
package com.chat.base.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.message.WKConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WKWebViewActivityTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** The first view under root (depth first) that shows text. */
    private static TextView find(View root, String text) {
        // The whole text must match, so a view showing the link with other text around it is not
        // found; a matching view returns before its children are searched.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            // Children are tried in index order and the first hit returns, which gives depth-first
            // order; null means nothing in this subtree matches.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the browser's menu and taps its entry at index. */
    private static void menu(WKWebViewActivity page, int index) {
        page.more.performClick();
        // The popup comes from Robolectric's record of the latest popup shown, so the click on
        // "more" must come first.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener directly instead of tapping a row, so the entry is chosen only by its
        // position in the menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
    }

    /** A link in a chat opens the browser; its menu reloads, copies the link, opens it outside and closes the page. */
    @Test
    public void menuReloadsCopiesOpensAndCloses() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        alice.name = "Alice";
        StandInServer.Account bob = server.addAccount("bob", "pw");
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        // The message sent next arrives over this connection, so the test waits until the
        // connection is up.
        ProgramHost.waitFor(() -> WKConnection.getInstance().isConnected());
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"www.example.com/trip\"}");
        ChatActivity chat = ProgramHost.openChat(tabs);
        // Messages reach the list asynchronously, so the test waits for the link's row before
        // clicking it.
        ProgramHost.waitFor(() -> find(chat.binding.recyclerView, "www.example.com/trip") != null);
        find(chat.binding.recyclerView, "www.example.com/trip").performClick();
        WKWebViewActivity page = (WKWebViewActivity) ProgramHost.followStarted(chat);
        String url = "http://www.example.com/trip";
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());

        menu(page, 0);
        // A count of exactly 1 shows that entry 0 reloaded the page once.
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());
        menu(page, 1);
        ClipboardManager clipboard = page.getSystemService(ClipboardManager.class);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        menu(page, 2);
        // Reads the intent recorded when entry 2 started an activity.
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(url, outside.getDataString());
        menu(page, 3);
        assertTrue(page.isFinishing());
    }
}
