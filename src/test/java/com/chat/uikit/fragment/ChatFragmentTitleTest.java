/*
 * Checks the conversation list's title bar with alice logged in from stored credentials and the
 * fragment attached to a bare host activity. The title switcher's current view must show the app
 * name with a typeface set, and the contacts button must start ContactsActivity.
 */
package com.chat.uikit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chat.uikit.contacts.ContactsActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTitleTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        ProgramHost.storedLogin(server, alice);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** The conversation list's title bar shows the app's title in the title font, and its contacts button opens the contacts. */
    @Test
    public void titleBarShowsTitleAndOpensContacts() throws Exception {
        // Attaches the fragment to a plain host activity's content view.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment list = new ChatFragment();
        androidx.fragment.app.a_2 tx = new androidx.fragment.app.a_2(host.getSupportFragmentManager());
        tx.d(android.R.id.content, list, null, 2);
        tx.g();
        // Runs the fragment's posted work before titleSwitcher is read.
        ShadowLooper.idleMainLooper();
        TextView title = (TextView) list.titleSwitcher.getCurrentView();
        assertEquals(host.getString(com.chat.uikit.R.string.app_name), title.getText().toString());
        // Only checks that some typeface is set, not which one.
        assertNotNull(title.getTypeface());

        list.contactsIv.performClick();
        // The start is read from the host's shadow, because the fragment's activity start is
        // recorded on the activity it is attached to.
        assertEquals(ContactsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
