/*
 * Tests DownloadManager.INSTANCE.download against files that ChatRoutes serves from the server set
 * up per test. The Events callback records what the download reports, in order. Two stored files
 * must arrive byte for byte, ending with progress 100 and then success. A path the host lacks must
 * report only failure and leave no file.
 */
package app.download3;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvevan.tsdd.demo.ProgramHost;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ChatRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private StandInServer server;
    /**
     * Holds the files the server serves, keyed by path, and builds their download URLs.
     */
    private ChatRoutes host;

    /** What the download reported, in order: percents, then "done url" or "failed". */
    static final class Events implements UploadCallback {
        /**
         * Holds Integers for progress and Strings for the end events. onStart and onFailure add
         * nothing, so only progress, success and onFail appear.
         */
        final List<Object> seen = new ArrayList<>();

        @Override public void onStart() {}
        @Override public void onFailure(int code, Object data) {}
        @Override public void onSuccess(Object url) { seen.add("done " + url); }
        @Override public void onProgress(int progress, String url) { seen.add(progress); }
        @Override public void onFail() { seen.add("failed"); }

        /**
         * Returns null while nothing has been reported, so waitFor can poll it before the first
         * callback.
         */
        Object last() {
            return seen.isEmpty() ? null : seen.get(seen.size() - 1);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        host = ChatRoutes.of(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Two files come down byte for byte with rising progress to 100; a file the host lacks reports failure and writes nothing. */
    @Test
    public void downloadsFilesAndReportsAMissingOne() throws Exception {
        // Random content with a fixed seed of 5, so every run downloads the same 50,000 bytes.
        byte[] big = new byte[50_000];
        new Random(5).nextBytes(big);
        host.files.put("/1/chat/big.bin", big);
        host.files.put("/1/chat/note.txt", "see you at noon".getBytes());
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        for (String name : new String[]{"big.bin", "note.txt"}) {
            String url = host.fileUrl("/1/chat/" + name);
            Events events = new Events();
            File saved = new File(dir, name);
            DownloadManager.INSTANCE.download(url, saved.getPath(), events);
            // The wait ends only when "done url" is the last event, so success is reported after
            // every progress value.
            waitFor(() -> ("done " + url).equals(events.last()));
            assertArrayEquals(host.files.get("/1/chat/" + name), Files.readAllBytes(saved.toPath()));
            // The event just before success must be 100; with seen = [10, 55, 100, "done url"],
            // index size-2 holds 100.
            assertEquals(100, events.seen.get(events.seen.size() - 2));
            // Starts at 1 and stops before the final String, comparing each progress value with
            // the one before it. The casts require every earlier entry to be an Integer.
            for (int i = 1; i < events.seen.size() - 1; i++) {
                assertTrue((Integer) events.seen.get(i) >= (Integer) events.seen.get(i - 1));
            }
        }
        Events events = new Events();
        File missing = new File(dir, "gone.pdf");
        DownloadManager.INSTANCE.download(host.fileUrl("/1/chat/gone.pdf"), missing.getPath(), events);
        waitFor(() -> "failed".equals(events.last()));
        // For the missing file the only event is "failed", with no progress before it.
        assertEquals(1, events.seen.size());
        assertFalse(missing.exists());
        // UploadServices' apiLazy value ends empty.
        assertTrue(UploadServices.instance.apiLazy.getValue().isEmpty());
    }
}
