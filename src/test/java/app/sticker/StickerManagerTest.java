/*
 * Tests how the sticker cache in the app database is filled: the sync run at login, later syncs,
 * and favourites. StickerRoutes serves two stickers from setUp, and storedLogin starts the app,
 * which syncs them. The rows helper reads sticker_tab directly for one platform. There, emoji_id
 * -1 holds the synced version; platform 1 holds the store's stickers and platform 0 holds
 * favourites. Favourites are added through ChatActionHandler on a built sticker message.
 */
package app.sticker;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.chat.base.common.CommonModel;
import com.chat.base.racing.models.BootInfo;
import com.chat.uikit.chat.msgmodel.WKStickerContent;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.entity.WKMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.chat.ui.ChatActionHandler;
import app.chat.ui.UserLimitHolder;
import standin.StandInServer;
import standin.StickerRoutes;

@RunWith(RobolectricTestRunner.class)
public class StickerManagerTest {
    private StandInServer server;
    private StickerRoutes store;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        store = StickerRoutes.of(server);
        // Stickers 1 and 2 appear in the cache as "1:1" and "2:2", as rows() later shows.
        store.add(1, "/stickers/1.gif", 1, 1);
        store.add(2, "/stickers/2.gif", 2, 2);
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** "emoji_id:version" of the stored rows of a platform, by emoji_id. */
    private static String rows(int platform) {
        // Reads the app's database directly, so the assertions see what was stored rather than
        // what StickerManager returns.
        SQLiteDatabase db = database.DbProvider.instance.getDbHelper().database;
        StringBuilder out = new StringBuilder();
        // Sorting by emoji_id puts the -1 version row first. Rows are joined with single spaces:
        // rows (-1,2), (1,1), (2,2) give "-1:2 1:1 2:2", and an empty table gives "".
        try (Cursor c = db.rawQuery("select emoji_id, version from sticker_tab where platform = ? order by emoji_id",
                new String[]{String.valueOf(platform)})) {
            while (c.moveToNext()) out.append(out.length() == 0 ? "" : " ").append(c.getInt(0)).append(':').append(c.getString(1));
        }
        return out.toString();
    }

    /** The start syncs the store's stickers with the version row; a later sync asks from that version and adds only the newer; a failed sync keeps the cache. */
    @Test
    public void syncsTheStickerCache() throws Exception {
        ProgramHost.storedLogin(server, server.addAccount("alice", "pw"));
        // After login the cache holds both stickers, and the version row has reached 2, the
        // highest version.
        waitFor(() -> rows(1).equals("-1:2 1:1 2:2"));
        assertEquals("2", StickerManager.getLatestVersionPlatform1());
        // The first sync asked with an empty version, meaning from nothing.
        assertEquals("", store.syncsAsked.get(0));

        store.add(3, "/stickers/3.gif", 3, 3);
        // Triggers a second sync directly, without restarting the app.
        new CommonModel().syncStickers();
        waitFor(() -> rows(1).equals("-1:3 1:1 2:2 3:3"));
        // The second request asks from "2", the stored version, and only sticker 3 was added,
        // which raised the version row to 3.
        assertEquals("2", store.syncsAsked.get(1));

        // down makes the store fail the next sync, which this request meets.
        store.down.set(true);
        store.add(4, "/stickers/4.gif", 4, 4);
        new CommonModel().syncStickers();
        // Waits for the third request, then sleeps and drains the main looper so any late write
        // would land before the cache is checked.
        waitFor(() -> store.syncsAsked.size() == 3);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals("3", store.syncsAsked.get(2));
        // The failed sync changed nothing: sticker 4 is absent and the version stays 3.
        assertEquals("-1:3 1:1 2:2 3:3", rows(1));
    }

    /** The favourites come down at the start; a sticker message's favourite action adds one, and an unknown sticker is refused. */
    @Test
    public void addsAndListsFavourites() throws Exception {
        StandInServer.Account alice = server.addAccount("alice", "pw");
        // The first store sticker is put in alice's favourites before login, so the start brings
        // it down.
        StickerRoutes.favourites(alice).add(store.stickers.get(0));
        ProgramHost.storedLogin(server, alice);
        // Platform 0 holds the favourite and its own version row "-1:1".
        waitFor(() -> rows(0).equals("-1:1 1:1"));

        favourite("2");
        waitFor(() -> rows(0).equals("-1:1 1:1 2:2"));
        // Success is shown as a toast carrying the common operation-success string.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.chat.uikit.R.string.common_oper_success), ShadowToast.getTextOfLatestToast());

        favourite("99");
        // An unknown id shows a toast with this text instead.
        waitFor(() -> "no such sticker".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused add, the favourites are as before.
        assertEquals("-1:1 1:1 2:2", rows(0));
    }

    private static void favourite(String emojiId) {
        WKStickerContent sticker = new WKStickerContent();
        sticker.emojiId = emojiId;
        WKMsg msg = new WKMsg();
        msg.baseContentMsgModel = sticker;
        // The message's content is a sticker with only emojiId set; create runs the handler's
        // action for it, and with this handler that is the favourite add.
        new ChatActionHandler(UserLimitHolder.limits, 8).create(msg);
    }
}
