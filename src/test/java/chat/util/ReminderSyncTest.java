/*
 * Tests that reminders the server sends after login are stored in the IM SDK's reminder manager.
 * The reminders() helper reads group g1's type-1 reminders. Each GroupRoutes.remind call is
 * awaited before the next, and the final loop checks which reminder is marked done.
 */
package chat.util;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;

import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKReminder;
import com.lorvevan.wukongim.message.WKConnection;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReminderSyncTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /**
     * Channel type 2 is the group type this file uses for g1; 1 is the reminder type queried.
     */
    private static List<WKReminder> reminders() {
        return WKIM.getInstance().getReminderManager().getRemindersWithType("g1", (byte) 2, 1);
    }

    /** From the start, each syncReminders command stores the group's new reminders; one the user published herself counts as done. */
    @Test
    public void remindersAreSaved() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        StandInServer.Account bob = server.addAccount("bob", "pw");
        ProgramHost.loginFromStart("10001", "alice", "pw");
        waitFor(() -> WKConnection.getInstance().isConnected());

        // The fourth argument becomes the reminder's messageSeq, and the last names its publisher.
        GroupRoutes.remind(server, alice, "g1", 5, "@alice lunch?", bob);
        // Waits for the first reminder to be stored before sending the second, so each command's
        // effect is seen on its own.
        waitFor(() -> reminders().size() == 1);
        GroupRoutes.remind(server, alice, "g1", 6, "@all meeting", alice);
        waitFor(() -> reminders().size() == 2);
        for (WKReminder reminder : reminders()) {
            boolean mine = alice.uid.equals(reminder.publisher);
            // Alice's own reminder has seq 6 and is done (1); bob's has seq 5 and is not done (0).
            assertEquals(mine ? 6 : 5, reminder.messageSeq);
            assertEquals(mine ? 1 : 0, reminder.done);
        }
    }
}
