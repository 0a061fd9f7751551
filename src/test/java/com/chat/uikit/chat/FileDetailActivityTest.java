/*
 * Checks FileDetailActivity's download-then-open flow against files placed in the test server's
 * ChatRoutes map. open builds a WKFileContent with a declared size and a server URL and starts the
 * screen for channel "bob", whose download folder then holds "d_"-prefixed copies. The title text
 * is the one action button: its first tap downloads, and once it reads the open-file label, a
 * second tap opens the file. A download's outcome is read from the DownloadManager's status map
 * under the screen's downloadId.
 */
package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.chat.base.entity.UserInfoEntity;
import com.chat.base.msg.model.WKFileContent;
import com.lorvevan.tsdd.demo.ProgramHost;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.download2.DownloadManager;
import app.login.LoginPresenter;
import standin.ChatRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FileDetailActivityTest {
    private StandInServer server;
    private ChatRoutes files;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        files = ChatRoutes.of(server);
        StandInServer.Account alice = server.addAccount("alice", "pw");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = alice.uid;
        user.token = alice.token;
        // Saving the user directly gives the screen alice's uid and token without going through a
        // login flow.
        LoginPresenter.saveUserInfo(user);
        // Drops any DownloadManager held from an earlier test.
        DownloadManager.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private FileDetailActivity open(String name, String path, long size) throws Exception {
        WKFileContent content = new WKFileContent();
        content.fileName = name;
        content.extension = "pdf";
        content.fileSize = size;
        content.url = files.fileUrl(path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDetailActivity.class)
                .putExtra("content", content).putExtra("channelId", "bob");
        return (FileDetailActivity) ProgramHost.start(intent);
    }

    private static void tap(FileDetailActivity activity) {
        // Each tap comes a second after the last one on the app's clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.wkVBinding.titleText.performClick();
    }

    private static String label(FileDetailActivity activity) {
        return activity.wkVBinding.titleText.getText().toString();
    }

    /** Two files download and open through the declared FileProvider; a second visit finds the file. */
    @Test
    public void downloadsAndOpensFiles() throws Exception {
        byte[] report = new byte[20000];
        // Seed 1 makes the 20000 bytes the same on every run.
        new java.util.Random(1).nextBytes(report);
        files.files.put("/1/chat/report.pdf", report);
        files.files.put("/1/chat/notes.pdf", "notes".getBytes());

        FileDetailActivity activity = open("report.pdf", "/1/chat/report.pdf", report.length);
        assertEquals("report.pdf", activity.wkVBinding.percentText.getText().toString());
        // 20000 bytes show as 19.53 KB: 20000 / 1024 = 19.53125, shown with two decimals.
        assertEquals("19.53 KB", activity.wkVBinding.rightButtonText.getText().toString());
        String openLabel = activity.getString(com.chat.uikit.R.string.open_file);
        tap(activity);
        waitFor(() -> openLabel.equals(label(activity)));
        assertEquals("100%", activity.wkVBinding.leftButtonText.getText().toString());
        // The copy lands in the channel's folder, "bob", with "d_" before the file name.
        File saved = new File(DownloadManager.getInstance().getDownloadDir("bob"), "d_report.pdf");
        assertArrayEquals(report, java.nio.file.Files.readAllBytes(saved.toPath()));

        tap(activity);
        // With the file present, the second tap starts an ACTION_VIEW on a content URI instead of
        // downloading again.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri uri = view.getData();
        assertEquals("com.lorvevan.tsdd.demo.fileProvider", uri.getAuthority());
        // Querying the URI through the FileProvider reports the saved file's size, 20000.
        try (android.database.Cursor c = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(report.length, c.getLong(c.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }

        FileDetailActivity notes = open("notes.pdf", "/1/chat/notes.pdf", 5);
        tap(notes);
        waitFor(() -> openLabel.equals(label(notes)));
        // Reopening report.pdf shows the open label at once, with no tap, because the earlier copy
        // is found.
        assertEquals(openLabel, label(open("report.pdf", "/1/chat/report.pdf", report.length)));
    }

    /** A file of another size than the message says, and a file the server lacks, do not count as downloaded. */
    @Test
    public void sizeMismatchAndFailedDownloadAreErrors() throws Exception {
        // The server holds 100 bytes while the message claims 4096; gone.pdf is never placed, so
        // its download fails outright.
        files.files.put("/1/chat/short.pdf", new byte[100]);
        String downloadLabel = RuntimeEnvironment.getApplication().getString(com.chat.uikit.R.string.download_file);
        for (FileDetailActivity activity : new FileDetailActivity[]{
                open("short.pdf", "/1/chat/short.pdf", 4096), open("gone.pdf", "/1/chat/gone.pdf", 10)}) {
            // Cast to a raw map so the test can look up a status by any download id.
            java.util.Map<?, ?> statuses = (java.util.Map<?, ?>) DownloadManager.getInstance().statuses;
            tap(activity);
            waitFor(() -> statuses.get(activity.downloadId) instanceof app.download2.ErrorStatus);
            assertEquals(downloadLabel, label(activity));
            assertEquals("0%", activity.wkVBinding.leftButtonText.getText().toString());
            // isFileDownloaded is asked with the message's own size, channel and name, so 100
            // bytes under a 4096 claim do not count.
            assertFalse(DownloadManager.getInstance().isFileDownloaded(activity.fileContent.fileSize, "bob", activity.fileContent.fileName));
        }
        // Neither failed download leaves a file in bob's folder, not even the 100 bytes that did
        // arrive.
        assertTrue(new File(DownloadManager.getInstance().getDownloadDir("bob")).list().length == 0);
    }

    /** After a download fails on a file the server lacks, the download button can be tapped again and the retry succeeds. */
    @Test
    public void failedDownloadCanBeRetried() throws Exception {
        FileDetailActivity activity = open("late.pdf", "/1/chat/late.pdf", 5);
        java.util.Map<?, ?> statuses = (java.util.Map<?, ?>) DownloadManager.getInstance().statuses;
        tap(activity);
        waitFor(() -> statuses.get(activity.downloadId) instanceof app.download2.ErrorStatus);
        // The button must stay enabled after the failure so that it can be tapped again.
        assertTrue("download button stays disabled after the failure", activity.wkVBinding.titleText.isEnabled());

        // The file is placed only now, after the failure, so the retry finds it on the server.
        files.files.put("/1/chat/late.pdf", "notes".getBytes());
        ProgramHost.tap(activity.wkVBinding.titleText);
        String openLabel = activity.getString(com.chat.uikit.R.string.open_file);
        waitFor(() -> openLabel.equals(label(activity)));
    }
}
