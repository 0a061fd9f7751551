package sync;

import android.content.SharedPreferences;

import java.util.function.IntConsumer;

/** Pulls offline messages batch by batch and remembers the highest message sequence stored. */
public class MessageSyncer {
    private static final String KEY = "max_message_seq";
    /** Highest message sequence received in this sync run (0 = none yet). */
    public int maxMessageSeq;
    public final SharedPreferences prefs;
    /** Requests the batch that follows the given sequence. */
    public final IntConsumer requester;

    public MessageSyncer(SharedPreferences prefs, IntConsumer requester) {
        this.prefs = prefs;
        this.requester = requester;
    }

    /** The sequence saved by the last sync. */
    public int savedSeq() {
        return prefs.getInt(KEY, 0);
    }

    public static void saveSyncSeq(MessageSyncer syncer) {
        syncer.prefs.edit().putInt(KEY, syncer.maxMessageSeq).apply();
    }

    public static void syncNext(MessageSyncer syncer, int fromSeq) {
        syncer.requester.accept(fromSeq);
    }
}
