/*
 * Sends files from the chat's file button through ChooseFileActivity and checks both the
 * upload-right gate and the upload itself against the test server. limit pushes a UserLimit
 * through the app's event bus, and choose walks one pick: open the chooser, tap its single row,
 * and hand its result back to the chat as an activity result. Each message's fate is seen through
 * a refresh listener filtered by status, 1 for sent and 2 for failed, while what the server stored
 * is read back from ChatRoutes.
 */
package com.chat.uikit.chat;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.chat.base.entity.UserLimit;
import com.chat.base.msg.model.WKFileContent;
import com.chat.base.racing.models.BootInfo;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSystemClock;

import app.chat.ui.UserLimitHolder;
import app.download2.DownloadManager;
import standin.ChatRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseFileActivityTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        bob = server.addAccount("bob", "pw");
        ProgramHost.storedLogin(server, alice);
        // Drops the DownloadManager held from an earlier test, so getInstance below does not hand
        // that one back.
        DownloadManager.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    private static void limit(int uploadDocument) {
        UserLimit limit = new UserLimit();
        limit.uploadDocument = uploadDocument;
        // Reading the static field makes the JVM initialize UserLimitHolder, so its static setup
        // has run before the event is sent.
        UserLimitHolder.limits.getClass();
        // The limit reaches the app as an "update_user_limit" event; uploadDocument 0 is expected
        // to deny the file button and 1 to allow it.
        app.event.EventBus.dispatcher.invokeEndpointBySid(limit, "update_user_limit");
    }

    private static void choose(ChatActivity chat, android.view.View fileButton, String name) throws Exception {
        fileButton.performClick();
        // The file button starts the chooser for a result; the same intent is used later to
        // deliver that result back.
        Intent started = shadowOf(chat).getNextStartedActivityForResult().intent;
        ChooseFileActivity choose = (ChooseFileActivity) ProgramHost.start(started);
        // The list is expected to hold exactly one entry, the named file with its "d_" prefix.
        waitFor(() -> choose.adapter.getData().size() == 1);
        android.widget.TextView row = (android.widget.TextView) choose.wkVBinding.appRv.getChildAt(0);
        assertEquals(name, row.getText().toString());
        // Moves the app's clock a second on, so this tap comes a second after the previous one.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        row.performClick();
        // The chooser's result intent is fed to the chat as its activity result, after which the
        // send is awaited.
        shadowOf(chat).receiveResult(started, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }

    /** An upload the server refuses (the login was revoked) leaves the file message failed and nothing stored. */
    @Test
    public void refusedUploadFailsTheMessage() throws Exception {
        ChatActivity chat = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", bob.uid).putExtra("channelType", (byte) 1));
        android.view.View fileButton = chat.toolbarButton("wk_chat_toolbar_file");
        limit(1);
        List<WKMsg> failed = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> { if (msg.status == 2) failed.add(msg); });
        Files.write(new File(DownloadManager.getInstance().getDownloadDir("carol"), "d_plan.pdf").toPath(), "plan".getBytes());
        // Removing alice's token on the server revokes her login there only, so the app still
        // tries the upload and is refused.
        server.tokens.remove(alice.token);
        choose(chat, fileButton, "d_plan.pdf");
        waitFor(() -> failed.size() == 1);
        // The failed message still carries the name without its "d_" prefix: d_plan.pdf becomes
        // plan.pdf.
        assertEquals("plan.pdf", ((WKFileContent) failed.get(0).baseContentMsgModel).fileName);
        assertEquals(0, ChatRoutes.of(server).files.size());
    }

    /** Without the upload right the file button refuses; with it, chosen app files are uploaded and sent as file messages under their own names, an inner "d_" kept. */
    @Test
    public void choosesUploadsAndSendsFiles() throws Exception {
        ChatActivity chat = (ChatActivity) ProgramHost.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", bob.uid).putExtra("channelType", (byte) 1));
        android.view.View fileButton = chat.toolbarButton("wk_chat_toolbar_file");
        limit(0);
        fileButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(chat.getString(com.chat.uikit.R.string.upload_no_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());

        limit(1);
        List<WKMsg> sent = Collections.synchronizedList(new ArrayList<>());
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("test", (msg, end) -> { if (msg.status == 1) sent.add(msg); });
        String dir = DownloadManager.getInstance().getDownloadDir("carol");
        // Each file is written as "d_" plus its name, and the sent fileName drops only that
        // prefix, so d_old_data.csv comes back as old_data.csv with its inner "d_" kept.
        String[] names = {"plan.pdf", "photo.txt", "old_data.csv"};
        for (int i = 0; i < names.length; i++) {
            byte[] bytes = ("contents of " + names[i]).getBytes();
            Files.write(new File(dir, "d_" + names[i]).toPath(), bytes);
            choose(chat, fileButton, "d_" + names[i]);
            // A copy of i, because the lambda needs an effectively final value.
            int n = i + 1;
            waitFor(() -> sent.size() == n);
            WKFileContent content = (WKFileContent) sent.get(i).baseContentMsgModel;
            assertEquals(names[i], content.fileName);
            // The bytes served at the message's URL must equal what was written, "contents of
            // plan.pdf" for the first file.
            assertArrayEquals(bytes, ProgramHost.served(server, content.url));
        }
    }
}
