package app.menu;

import java.util.concurrent.ConcurrentHashMap;

/** In-memory per-channel store: the highest read message sequence and the "view member info" flag. */
public class AppStorage {
    public static final AppStorage instance = new AppStorage();
    public static final AppStorage INSTANCE = instance;
    public static final AppStorage a = instance;

    private final ConcurrentHashMap<String, Long> readSeqs = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Integer> scanInfo = new ConcurrentHashMap<>();

    /** The lowest message sequence of each channel, keyed by the channel id followed by its type. */
    public final java.util.HashMap<String, Long> minMessageSeqs = new java.util.HashMap<>();

    /** The same lowest sequences as a keyed store (its e is minMessageSeqs). */
    public static final top.zibin.luban.io.a_2 readSeqStore = new top.zibin.luban.io.a_2(instance.minMessageSeqs);

    private static String key(String channelId, byte channelType) {
        return channelId + "#" + channelType;
    }

    /** Records that messages up to maxSeq are read in the channel (never moves backwards). */
    public void refreshReadStatus(String channelId, byte channelType, long maxSeq) {
        readSeqs.merge(key(channelId, channelType), maxSeq, Math::max);
    }

    /** The highest read message sequence for the channel, 0 when none is known. */
    public long getMaxReadSeq(String channelId, byte channelType) {
        Long v = readSeqs.get(key(channelId, channelType));
        return v == null ? 0L : v;
    }

    /** Sets whether members may open other members' info in the channel (1 yes, 0 no). */
    public void setEnableScanInfo(String channelId, byte channelType, int value) {
        scanInfo.put(key(channelId, channelType), value);
    }

    /** Whether members may open other members' info in the channel (1 yes, 0 no); 1 when unset. */
    public int E(String channelId, byte channelType) {
        Integer v = scanInfo.get(key(channelId, channelType));
        return v == null ? 1 : v;
    }
}
