package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.db.ChannelDBManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.interfaces.IChannelInfoListener;
import com.lorvevan.wukongim.interfaces.IGetChannelInfo;
import com.lorvevan.wukongim.interfaces.IRefreshChannel;
import com.lorvevan.wukongim.interfaces.IRefreshChannelAvatar;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Channels: lookup, saving, remote fetch through the app hook and change notification. */
public class ChannelManager extends BaseManager {
    private static final ChannelManager INSTANCE = new ChannelManager();
    private final Map<String, IRefreshChannel> refreshListeners = new ConcurrentHashMap<>();
    private IGetChannelInfo getChannelInfo;
    private IRefreshChannelAvatar refreshChannelAvatar;

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public WKChannel getChannel(String channelId, byte channelType) {
        return ChannelDBManager.getInstance().query(channelId, channelType);
    }

    /** A person counts as a friend when their channel is followed. */
    public boolean isFriend(String uid) {
        WKChannel channel = getChannel(uid, (byte) 1);
        return channel != null && channel.follow == 1;
    }

    /** Saves a channel; the pin is the device's own (updateTop), so a channel fetched again keeps the stored one. */
    public void saveOrUpdateChannel(WKChannel channel) {
        if (channel == null) return;
        WKChannel stored = getChannel(channel.channelID, channel.channelType);
        if (stored != null) channel.top = stored.top;
        ChannelDBManager.getInstance().insertOrUpdate(channel);
        notifyRefresh(channel);
    }

    /** Pins (1) or unpins (0) a channel on this device. */
    public void updateTop(String channelId, byte channelType, int top) {
        WKChannel channel = getChannel(channelId, channelType);
        if (channel == null) channel = new WKChannel(channelId, channelType);
        channel.top = top;
        ChannelDBManager.getInstance().insertOrUpdate(channel);
        notifyRefresh(channel);
    }

    public void updateRemark(String channelId, byte channelType, String remark) {
        WKChannel channel = getChannel(channelId, channelType);
        if (channel == null) channel = new WKChannel(channelId, channelType);
        channel.channelRemark = remark;
        saveOrUpdateChannel(channel);
    }

    /** A new cache key for a stored channel's avatar; a channel not stored has none to refresh. */
    public void updateAvatarCacheKey(String channelId, byte channelType, String cacheKey) {
        WKChannel channel = getChannel(channelId, channelType);
        if (channel == null) return;
        channel.avatarCacheKey = cacheKey;
        saveOrUpdateChannel(channel);
    }

    /** Asks the app hook for a channel; the answer is saved and announced. */
    public void fetchChannelInfo(String channelId, byte channelType) {
        IGetChannelInfo hook = getChannelInfo;
        if (hook == null || channelId == null) return;
        WKChannel channel = hook.onGetChannelInfo(channelId, channelType, new ChannelSaver(this));
        if (channel != null) saveOrUpdateChannel(channel);
    }

    public void addOnGetChannelInfoListener(IGetChannelInfo listener) {
        this.getChannelInfo = listener;
    }

    public void addOnRefreshChannelAvatar(IRefreshChannelAvatar listener) {
        this.refreshChannelAvatar = listener;
    }

    /** Has the app refresh a channel's avatar file and cache key. */
    public void refreshChannelAvatar(String channelId, byte channelType) {
        if (refreshChannelAvatar != null) refreshChannelAvatar.onRefreshChannelAvatar(channelId, channelType);
    }

    public void addOnRefreshChannelInfo(String key, IRefreshChannel listener) {
        if (key != null && listener != null) refreshListeners.put(key, listener);
    }

    public void removeRefreshChannelInfo(String key) {
        if (key != null) refreshListeners.remove(key);
    }

    private void notifyRefresh(WKChannel channel) {
        for (IRefreshChannel l : new ArrayList<>(refreshListeners.values())) {
            runOnMainThread(() -> l.onRefreshChannel(channel, true));
        }
    }

    /** Main-thread step of a fetched channel: saves and announces it. */
    public static void b(ChannelManager manager, WKChannel channel) {
        if (manager != null && channel != null) manager.saveOrUpdateChannel(channel);
    }

    /** Listener given to the app hook; moves the answer to the main thread. */
    static final class ChannelSaver implements IChannelInfoListener {
        private final ChannelManager manager;

        ChannelSaver(ChannelManager manager) {
            this.manager = manager;
        }

        @Override
        public void onResult(WKChannel channel) {
            runOnMainThread(() -> b(manager, channel));
        }
    }
}
