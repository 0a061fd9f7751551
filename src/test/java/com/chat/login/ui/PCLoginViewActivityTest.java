package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;

import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import com.chat.scan.WKScanActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PCLoginViewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }


    private static <T extends Activity> T started(Intent next, Class<T> type) throws Exception {
        assertEquals(type.getName(), next.getComponent().getClassName());
        return type.cast(ProgramHost.start(next));
    }

    /**
     * The "+" menu's web login, titled "Web page", shows the server's web address, copies it, and
     * opens the scanner; the screen carries the find window of that address; its back arrow closes it.
     */
    @Test
    public void webLoginShowsTheWebAddressAndScans() throws Exception {
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        alice.name = "Alice";
        com.chat.uikit.TabActivity tabs = ProgramHost.logIn(WKLoginActivityTest.fromStart(), alice.username, alice.password);
        ProgramHost.tabMenu(tabs, "Web login");
        WKWebLoginActivity screen = started(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), WKWebLoginActivity.class);
        android.widget.TextView title = screen.findViewById(com.chat.login.R.id.titleTv);
        assertEquals("Web page", title.getText().toString());
        assertTrue(ProgramHost.showsWhole(title));
        String address = server.apiUrl() + "/web/";
        assertEquals(address, ((bindings.WebLoginBinding) screen.wkVBinding).urlTv.getText().toString());
        ((bindings.WebLoginBinding) screen.wkVBinding).copyIv.performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The Application's lifecycle handler: the resumed screen is the current one, and with the
        // web address known it carries the find window, which opens that address.
        assertEquals(screen, app.menu.CurrentActivityHolder.instance.activity);
        screen.getWindow().getDecorView().findViewById(com.chat.base.R.id.webIv).performClick();
        Intent find = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.chat.base.floating.fixed.WebContainerActivity.class.getName(), find.getComponent().getClassName());
        assertEquals(address, find.getStringExtra("url"));
        ((bindings.WebLoginBinding) screen.wkVBinding).scanLayout.performClick();
        started(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), WKScanActivity.class);
        assertFalse(tabs.isFinishing());
        ProgramHost.tap(screen.findViewById(com.chat.login.R.id.backIv));
        assertTrue(screen.isFinishing());
    }

    /** The Chats tab's PC-login banner, shown while the PC session is on, opens the PC screen. */
    private static PCLoginViewActivity pcScreen(Activity tabs) throws Exception {
        com.chat.uikit.fragment.ChatFragment chats = (com.chat.uikit.fragment.ChatFragment) ((com.chat.uikit.TabActivity) tabs).shownPage;
        ProgramHost.waitFor(() -> chats.pcLoginView.getVisibility() == android.view.View.VISIBLE);
        chats.pcLoginView.performClick();
        return started(shadowOf(tabs).getNextStartedActivity(), PCLoginViewActivity.class);
    }

    /**
     * Two users each logged in on a PC (as a granted web login leaves them): the PC screen saves
     * the mute setting for its user, opens the file helper chat, and quits the PC login; quitting
     * once more is refused with the server's message.
     */
    @Test
    public void pcScreenMutesOpensFileHelperAndQuits() throws Exception {
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        StandInServer.Account bob = server.addAccount("bob", "secret2");
        WKLoginActivity login = WKLoginActivityTest.fromStart();
        for (StandInServer.Account account : new StandInServer.Account[]{alice, bob}) {
            account.name = account.username;
            account.data.put("pc_online", true);
            Activity tabs = ProgramHost.logIn(login, account.username, account.password);
            PCLoginViewActivity pc = pcScreen(tabs);
            assertFalse(pc.muteTv.isSelected());
            pc.muteTv.performClick();
            ProgramHost.waitFor(pc.muteTv::isSelected);
            assertEquals(1, ((Map<?, ?>) account.data.get("settings")).get("mute_of_app"));

            pc.fileHelperTv.performClick();
            assertTrue(pc.isFinishing());
            Intent chat = shadowOf(pc).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals("fileHelper", chat.getStringExtra("channelId"));

            PCLoginViewActivity quit = pcScreen(tabs);
            quit.quitBtn.performClick();
            ProgramHost.waitFor(quit::isFinishing);
            assertNull(account.data.get("pc_online"));
            PCLoginViewActivity again = pcScreen(tabs);
            ShadowToast.reset();
            again.quitBtn.performClick();
            ProgramHost.waitFor(() -> "not logged in on a PC".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(again.isFinishing());

            login = Robolectric.buildActivity(WKLoginActivity.class).setup().get();
            WKLoginActivity next = login;
            ProgramHost.waitFor(() -> next.appConfig != null);
            login.agreeCb.setChecked(true);
        }
    }
}
