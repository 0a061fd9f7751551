/*
 * Stores reminders by channel and hands each saved batch to the registered listeners, which are
 * keyed by string. A batch is written to the store before any listener is called.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKReminder;

import java.util.ArrayList;
import java.util.List;

/** Reminders (mentions, join requests) kept by id in the user's SQLite store. */
public class ReminderManager extends BaseManager {
    private static final ReminderManager INSTANCE = new ReminderManager();
    private final com.lorvevan.wukongim.db.EntityStore<WKReminder> reminders =
            new com.lorvevan.wukongim.db.EntityStore<>("reminder", WKReminder.class);
    private final java.util.Map<String, com.lorvevan.wukongim.interfaces.INewReminderListener> newReminderListeners = new java.util.concurrent.ConcurrentHashMap<>();

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    public List<WKReminder> getRemindersWithType(String channelId, byte channelType, int type) {
        List<WKReminder> list = new ArrayList<>();
        // Returns a new list of the channel's reminders whose type matches, or an empty list when
        // none match.
        for (WKReminder r : reminders.channel(channelId, channelType)) {
            if (r.type == type) list.add(r);
        }
        return list;
    }

    /** Highest reminder version stored, for incremental sync. */
    public long getMaxVersion() {
        // Starting at 0 means an empty store yields 0; versions 3 and 7 give 7.
        long max = 0;
        for (WKReminder r : reminders.all()) max = Math.max(max, r.version);
        return max;
    }

    public void saveOrUpdateReminders(List<WKReminder> list) {
        if (list == null) return;
        for (WKReminder r : list) {
            // Entries that are null or have no channelID are not stored, yet listeners still
            // receive the whole input list.
            if (r != null && r.channelID != null) reminders.put(String.valueOf(r.reminderID), r.channelID, r.channelType, r);
        }
        // Iterates a snapshot, so listeners added or removed during a callback do not affect this
        // round.
        for (com.lorvevan.wukongim.interfaces.INewReminderListener l : new ArrayList<>(newReminderListeners.values())) l.newReminder(list);
    }

    public void addOnNewReminderListener(String key, com.lorvevan.wukongim.interfaces.INewReminderListener listener) {
        // A second listener under the same key replaces the first.
        if (key != null && listener != null) newReminderListeners.put(key, listener);
    }

    public void removeNewReminderListener(String key) {
        if (key != null) newReminderListeners.remove(key);
    }
}
