/*
 * Tests the Contacts tab's phone-contacts list against a phone contacts provider that always
 * returns the same five rows. In setUp bob, carol, dave and erin each bind a phone number through
 * the captcha and texted-code steps. The test first denies the contacts permission and closes the
 * screen through the settings dialog's cancel. It then grants the permission and expects four
 * rows, each matching a bound number written in a different form, and the fifth number left out.
 */
package com.chat.uikit.search;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.uikit.TabActivity;
import com.chat.uikit.fragment.ContactsFragment;
import com.chat.uikit.user.UserDetailActivity;
import com.chat.velmetix.WalletHost;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MailListActivityTest {
    private StandInServer server;

    /**
     * The phone's contacts: Bobby (bob's bound phone with its zone), Carrie (carol's, saved without it), Danny (dave's, with
     * "00" and the zone), Evie (erin's, with a national "0") and a number no user has.
     */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection and sort order and returns the same five rows each time.
         * MatrixCursor.addRow needs exactly one value per column, so a query must ask for two
         * columns: name, then number.
         */
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(cols);
            cursor.addRow(new Object[]{"Bobby", "+65 9123 4567"});
            cursor.addRow(new Object[]{"Carrie", "138 0000 1111"});
            cursor.addRow(new Object[]{"Danny", "0044 7700 900 125"});
            cursor.addRow(new Object[]{"Evie", "07700 900 126"});
            cursor.addRow(new Object[]{"Plumber", "13900009999"});
            return cursor;
        }
        /**
         * The write methods do nothing, since the screen only reads contacts.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String sel, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        server.addAccount("alice", "secret1").name = "Alice";
        // Each user binds a phone: username, name, zone, number.
        String[][] users = {{"bob", "Bob", "65", "91234567"}, {"carol", "Carol", "86", "13800001111"},
                {"dave", "Dave", "44", "7700900125"}, {"erin", "Erin", "44", "7700900126"}};
        for (int i = 0; i < users.length; i++) {
            // Passwords run from secret2 to secret5, with i + 2 counting on from alice's secret1.
            StandInServer.Account account = server.addAccount(users[i][0], "secret" + (i + 2));
            account.name = users[i][1];
            bindPhone(account, users[i][2], users[i][3]);
        }
        // Registers PhoneContacts under ContactsContract.AUTHORITY, so the app's contact queries
        // reach these rows.
        Robolectric.buildContentProvider(PhoneContacts.class).create(ContactsContract.AUTHORITY);
    }

    /** The account binds its phone on its own device: the captcha's piece dropped on its gap, the texted code sent back. */
    private void bindPhone(StandInServer.Account account, String zone, String phone) throws Exception {
        String key = WalletHost.api(server, account, "GET", "common/smscaptcha", null).getString("key");
        JSONObject number = new JSONObject();
        number.put("zone", zone);
        number.put("phone", phone);
        // This call makes the server store bind_code on the account, which the next line reads.
        WalletHost.api(server, account, "POST", "user/sms/bindphone?captcha_key=" + key + "&captcha_point=" + AccountRoutes.captchas.get(key) + ",0", number);
        // The code sent back is the third field when bind_code is split on "|".
        number.put("code", ((String) account.data.get("bind_code")).split("\\|")[2]);
        // Only this final call binds the phone; a status other than 200 leaves the account
        // unmatched and fails setUp.
        assertEquals(200, WalletHost.api(server, account, "POST", "user/bindphone", number).getIntValue("http"));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The contacts tab's phone contacts: refused the contacts, the settings offer's cancel closes it; allowed, bob, carol, dave
     * and erin (by their bound phones, saved with the zone or without, with "00" and the zone or with "0") are listed under
     * their contact names, the unbound number not, and bob's row opens him.
     */
    @Test
    public void contactsUsingTheAppAreListed() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        tabs.tabBar.getChildAt(1).performClick();
        LinearLayout rows = ((ContactsFragment) tabs.shownPage).rows;
        // The phone-contacts entry is expected as the last row of the Contacts tab.
        TextView entry = (TextView) rows.getChildAt(rows.getChildCount() - 1);
        assertEquals(tabs.getString(com.chat.uikit.R.string.mail_list), entry.getText().toString());
        entry.performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        MailListActivity refused = (MailListActivity) ProgramHost.start(open);
        // Denying the permission makes the screen show the settings offer, whose negative button
        // is pressed next.
        ProgramHost.answerPermissions(refused, false);
        ProgramHost.dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the looper lets the cancel take effect before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(refused.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The same intent starts a fresh screen, now with READ_CONTACTS granted.
        MailListActivity screen = (MailListActivity) ProgramHost.start(open);
        // Four rows, because the fifth contact's number belongs to no user.
        waitFor(() -> screen.rows.getChildCount() == 4);
        // Each row reads as the user's name followed by the contact name in brackets, in the
        // provider's row order.
        assertEquals("Bob (Bobby)", ((TextView) screen.rows.getChildAt(0)).getText().toString());
        assertEquals("Carol (Carrie)", ((TextView) screen.rows.getChildAt(1)).getText().toString());
        assertEquals("Dave (Danny)", ((TextView) screen.rows.getChildAt(2)).getText().toString());
        assertEquals("Erin (Evie)", ((TextView) screen.rows.getChildAt(3)).getText().toString());
        screen.rows.getChildAt(0).performClick();
        UserDetailActivity bob = (UserDetailActivity) ProgramHost.followStarted(screen);
        waitFor(() -> "Bob".equals(bob.nameTv.getText().toString()));
    }
}
