/*
 * Stores objects of one kind under a string key, tagged with a channel id and type. While no
 * WKDBHelper exists they live in an in-memory map; otherwise they go to the entity table. Every
 * call checks WKDBHelper.getInstance(), so the store switches to the table as soon as one opens,
 * and the map is then no longer read. In the table, objects are held as fastjson text and parsed
 * back into the class given at construction.
 */
package com.lorvevan.wukongim.db;

import android.content.ContentValues;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Objects of one kind (channels, members, ...) in the entity table as JSON, keyed by a string and
 * tagged with their channel. Before WKIM.init opens a user's store they are kept in memory only.
 */
public final class EntityStore<T> {
    private final String kind;
    private final Class<T> type;
    /**
     * Each map value is {channelId, channelType, object}, the same three things a table row holds.
     */
    private final Map<String, Object[]> memory = new ConcurrentHashMap<>();

    public EntityStore(String kind, Class<T> type) {
        this.kind = kind;
        this.type = type;
    }

    public synchronized void put(String key, String channelId, byte channelType, T value) {
        WKDBHelper helper = WKDBHelper.getInstance();
        if (helper == null) {
            memory.put(key, new Object[]{channelId, channelType, value});
            return;
        }
        ContentValues v = new ContentValues();
        v.put("kind", kind);
        v.put("key", key);
        v.put("channel_id", channelId);
        v.put("channel_type", channelType);
        v.put("data", JSON.toJSONString(value));
        // CONFLICT_REPLACE on the (kind, key) primary key makes a second put with the same key
        // overwrite the row.
        helper.getWritableDatabase().insertWithOnConflict("entity", null, v, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    @SuppressWarnings("unchecked")
    public T get(String key) {
        WKDBHelper helper = WKDBHelper.getInstance();
        if (helper == null) {
            Object[] row = memory.get(key);
            // From memory this returns the very object that was put, so later changes to it show
            // up here; from the table, each read parses a fresh copy.
            return row == null ? null : (T) row[2];
        }
        List<T> list = rows(helper, "kind=? AND key=?", kind, key);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Every object of the channel. */
    @SuppressWarnings("unchecked")
    public List<T> channel(String channelId, byte channelType) {
        WKDBHelper helper = WKDBHelper.getInstance();
        if (helper == null) {
            List<T> list = new ArrayList<>();
            for (Object[] row : memory.values()) {
                // put boxed row[1] as a Byte, so the cast unboxes it for the comparison.
                if (channelId.equals(row[0]) && channelType == (byte) row[1]) list.add((T) row[2]);
            }
            return list;
        }
        return rows(helper, "kind=? AND channel_id=? AND channel_type=?", kind, channelId, String.valueOf(channelType));
    }

    @SuppressWarnings("unchecked")
    public List<T> all() {
        WKDBHelper helper = WKDBHelper.getInstance();
        if (helper == null) {
            List<T> list = new ArrayList<>();
            for (Object[] row : memory.values()) list.add((T) row[2]);
            return list;
        }
        return rows(helper, "kind=?", kind);
    }

    public synchronized boolean remove(String key) {
        WKDBHelper helper = WKDBHelper.getInstance();
        if (helper == null) return memory.remove(key) != null;
        return helper.getWritableDatabase().delete("entity", "kind=? AND key=?", new String[]{kind, key}) > 0;
    }

    private List<T> rows(WKDBHelper helper, String selection, String... args) {
        List<T> list = new ArrayList<>();
        for (ContentValues row : helper.query("entity", selection, args, null)) {
            list.add(JSON.parseObject(row.getAsString("data"), type));
        }
        return list;
    }
}
