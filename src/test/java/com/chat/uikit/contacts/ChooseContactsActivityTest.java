/*
 * Walks from the Contacts tab through ContactsActivity and ChooseContactsActivity to
 * SaveLabelActivity, each screen started from the intent the one before recorded. Alice has two
 * friends, bob and carol, with carol under the remark "Caz", so the chooser lists exactly two rows
 * and both get checked. The saved label is checked on the server through AccountRoutes.labels.
 */
package com.chat.uikit.contacts;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.chat.uikit.TabActivity;
import com.chat.uikit.fragment.ContactsFragment;
import com.lorvevan.tsdd.demo.ProgramHost;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import label.SaveLabelActivity;
import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseContactsActivityTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** From the contacts list's labels entry two chosen friends are confirmed into "save_label"; a blank name is refused, a named label is saved with both. */
    @Test
    public void chosenContactsSavedAsLabel() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        StandInServer.Account bob = server.addAccount("bob", "pw");
        StandInServer.Account carol = server.addAccount("carol", "pw");
        AccountRoutes.befriend(alice, bob, "");
        AccountRoutes.befriend(alice, carol, "Caz");
        alice.name = "Alice";
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        // Tab index 1 is the Contacts tab, and its row 1 opens ContactsActivity.
        tabs.tabBar.getChildAt(1).performClick();
        ((ContactsFragment) tabs.shownPage).rows.getChildAt(1).performClick();
        ContactsActivity contacts = (ContactsActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Entry 1 on that screen starts the chooser, which is followed from the intent contacts
        // recorded.
        contacts.entries.getChildAt(1).performClick();
        ChooseContactsActivity choose = (ChooseContactsActivity) ProgramHost.followStarted(contacts);
        assertEquals("Choose contacts", choose.binding.titleTv.getText().toString());
        waitFor(() -> choose.rows.getChildCount() == 2);
        // Checking the boxes directly, not by tapping them, marks both friends as chosen.
        for (int i = 0; i < 2; i++) ((CheckBox) choose.rows.getChildAt(i)).setChecked(true);
        choose.confirmBtn.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(choose::isFinishing);
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(SaveLabelActivity.class.getName(), next.getComponent().getClassName());

        SaveLabelActivity save = (SaveLabelActivity) ProgramHost.start(next);
        save.saveBtn.performClick();
        // Saving with the name field empty must raise the toast and keep the screen open.
        waitFor(() -> "a label name is required".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(save.isFinishing());
        save.nameEt.setText("Hiking");
        save.saveBtn.performClick();
        waitFor(save::isFinishing);
        // The server's labels for alice map each label name to its member uids, and "Hiking" must
        // hold exactly bob and carol.
        List<String> members = AccountRoutes.labels(alice).get("Hiking");
        assertEquals(2, members.size());
        assertTrue(members.contains(bob.uid) && members.contains(carol.uid));
    }
}
