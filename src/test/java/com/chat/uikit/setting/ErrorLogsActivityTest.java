/*
 * Tests the error-log viewer. setUp writes two files, old.log and new.log, into the directory
 * named by com.google.common.reflect.w_2.s() and sets their modification times. The first test
 * logs in, goes through the me tab, settings and about screens to the viewer, and checks file
 * order, title and back button. It then checks that an uncaught error on a thread produces a log
 * that the reopened viewer lists first. The second test opens the viewer directly without storage
 * permission and refuses access.
 */
package com.chat.uikit.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.chat.base.config.AppConfig;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import appmodules.FileItem;

@RunWith(RobolectricTestRunner.class)
public class ErrorLogsActivityTest {
    @Before
    public void setUp() throws Exception {
        AppConfig.setUid("10001");
        File dir = new File(com.google.common.reflect.w_2.s());
        for (String name : new String[]{"old.log", "new.log"}) {
            File f = new File(dir, name);
            java.nio.file.Files.write(f.toPath(), name.getBytes());
            // new.log gets the later time (2,000,000 ms against 1,000,000 ms), so newest-first
            // order puts it before old.log whatever order they were written in.
            f.setLastModified(name.startsWith("new") ? 2_000_000L : 1_000_000L);
        }
    }

    /** From the me tab's settings and the about screen, with storage access the log files are listed newest first under its title, an uncaught error's log among them. */
    @Test
    public void listsTheLogFilesNewestFirst() throws Exception {
        standin.StandInServer server = ProgramHost.server("10001");
        try {
            server.addAccount("alice", "secret1").name = "Alice";
            // The three media-read permissions are granted before login, so the viewer can list
            // files instead of asking for access; the second test takes the asking path.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
            com.chat.uikit.TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
            tabs.tabBar.getChildAt(2).performClick();
            ((com.chat.uikit.fragment.MeFragment) tabs.shownPage).entries.findViewWithTag("personal_center_setting").performClick();
            SettingActivity settings = (SettingActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            settings.aboutTv.performClick();
            WKAboutActivity about = (WKAboutActivity) ProgramHost.followStarted(settings);
            about.errorLogsTv.performClick();
            ErrorLogsActivity activity = (ErrorLogsActivity) ProgramHost.followStarted(about);
            List<FileItem> items = activity.adapter.b;
            assertEquals("new.log", items.get(0).name);
            assertEquals("old.log", items.get(1).name);
            // Its title bar says what it lists, and its back button closes it.
            assertEquals("Error logs", ((android.widget.TextView) activity.findViewById(com.chat.uikit.R.id.titleTv)).getText().toString());
            ProgramHost.tap(activity.findViewById(com.chat.uikit.R.id.backIv));
            assertTrue(activity.isFinishing());

            // A thread of the app fails: its error is logged, and the viewer lists that log first.
            Thread failing = new Thread(() -> {
                throw new IllegalStateException("scan worker failed");
            });
            failing.start();
            failing.join();
            // The about screen is still available after the first viewer finished, so a second
            // viewer is started from it and picks up the new file.
            about.errorLogsTv.performClick();
            FileItem log = (FileItem) ((ErrorLogsActivity) ProgramHost.followStarted(about)).adapter.b.get(0);
            // The first listed log must be the new one: its file contents include the thrown
            // message.
            assertTrue(new String(java.nio.file.Files.readAllBytes(new File(log.path).toPath())).contains("scan worker failed"));
        } finally {
            // The server is stopped in finally because this class has no tearDown, so a failed
            // assertion would otherwise leave it running.
            server.stop();
        }
    }

    /** Refusing the storage permission and cancelling the settings offer closes the viewer. */
    @Test
    public void refusingStorageClosesIt() {
        // Built directly with no permissions granted, so the viewer has to ask for storage access
        // when it starts.
        ErrorLogsActivity activity = Robolectric.buildActivity(ErrorLogsActivity.class).setup().get();
        // The request is answered with a denial, which brings up the dialog offering the settings
        // screen.
        ProgramHost.answerPermissions(activity, false);
        AlertDialog dialog = ProgramHost.dialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The main looper is idled so that work posted by the cancel click runs before isFinishing
        // is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
