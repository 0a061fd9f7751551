package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKReminder;

import java.util.List;

/** Told when reminders are saved or updated (a sync brought them). */
public interface INewReminderListener {
    void newReminder(List<WKReminder> list);
}
