package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKReminder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Reminders (mentions, join requests) kept by id. */
public class ReminderManager extends BaseManager {
    private static final ReminderManager INSTANCE = new ReminderManager();
    private final Map<Long, WKReminder> reminders = new ConcurrentHashMap<>();

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    public List<WKReminder> getRemindersWithType(String channelId, byte channelType, int type) {
        List<WKReminder> list = new ArrayList<>();
        for (WKReminder r : reminders.values()) {
            if (r.type == type && r.channelType == channelType && r.channelID != null && r.channelID.equals(channelId)) list.add(r);
        }
        return list;
    }

    public void saveOrUpdateReminders(List<WKReminder> list) {
        if (list == null) return;
        for (WKReminder r : list) {
            if (r != null) reminders.put(r.reminderID, r);
        }
    }
}
