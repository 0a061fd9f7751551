package app.exoplayer.decrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.lorvevan.tsdd.demo.ProgramHost;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dispatch4.TaskDispatcher;
import app.media.n_2;
import app.media.u_2;
import standin.ChatRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DecryptableHttpDataSourceTest {
    private StandInServer server;
    private ChatRoutes host;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        host = ChatRoutes.of(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The stored form: the 12-byte marker, the first 128 bytes XORed with the key, the rest as is, the 32-byte key. */
    public static byte[] encrypt(byte[] plain, long seed) {
        byte[] key = new byte[32];
        new Random(seed).nextBytes(key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("TNAWsTEbzLbD".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < plain.length; i++) {
            out.write(i < 128 ? plain[i] ^ key[i % 32] : plain[i]);
        }
        out.writeBytes(key);
        return out.toByteArray();
    }

    private static byte[] media(int size, long seed) {
        byte[] bytes = new byte[size];
        new Random(seed).nextBytes(bytes);
        return bytes;
    }

    /** Opens the stored path at a position through the player's data-source factory and reads it to the end. */
    private byte[] stream(String path, long position) throws Exception {
        u_2 settings = new u_2();
        settings.d = "chat-player";
        settings.e = 5000;
        DecryptableHttpDataSource source = (DecryptableHttpDataSource) new TaskDispatcher(settings, 0).e();
        n_2 spec = new n_2();
        spec.e = Uri.parse(host.fileUrl(path));
        spec.b = position;
        long length = source.j(spec.d());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[100];
        try {
            for (int n; (n = source.read(buf, 0, buf.length)) != -1; ) out.write(buf, 0, n);
        } finally {
            source.close();
        }
        assertEquals(length, out.size());
        return out.toByteArray();
    }

    /** Encrypted files read back as their media from the start, from inside the header and past it; a plain file passes through. */
    @Test
    public void streamsEncryptedAndPlainFiles() throws Exception {
        byte[] clip = media(1000, 1), voice = media(300, 2), plain = media(500, 3);
        host.files.put("/v/clip.mp4", encrypt(clip, 7));
        host.files.put("/v/voice.mp4", encrypt(voice, 8));
        host.files.put("/v/plain.mp4", plain);
        assertArrayEquals(clip, stream("/v/clip.mp4", 0));
        assertArrayEquals(Arrays.copyOfRange(clip, 50, 1000), stream("/v/clip.mp4", 50));
        assertArrayEquals(Arrays.copyOfRange(clip, 600, 1000), stream("/v/clip.mp4", 600));
        assertArrayEquals(voice, stream("/v/voice.mp4", 0));
        assertArrayEquals(plain, stream("/v/plain.mp4", 0));
        assertArrayEquals(Arrays.copyOfRange(plain, 200, 500), stream("/v/plain.mp4", 200));
    }

    /** A marked file too short to hold its header and key, and a file the server lacks, fail to open. */
    @Test
    public void refusesCorruptAndMissingFiles() {
        host.files.put("/v/cut.mp4", Arrays.copyOf(encrypt(media(300, 4), 9), 150));
        assertThrows(HttpDataSourceException.class, () -> stream("/v/cut.mp4", 0));
        assertThrows(HttpDataSourceException.class, () -> stream("/v/gone.mp4", 0));
    }
}
