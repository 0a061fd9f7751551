/*
 * A plain data holder for one reminder from the reminder sync; it has public fields only and no
 * behavior.
 */
package com.chat.uikit.enity;

/** A reminder as returned by the reminder sync. */
public class WKSyncReminder {
    public long id;
    public String message_id;
    public String channel_id;
    /**
     * A byte, the type the SDK's channel lookups take.
     */
    public byte channel_type;
    public long message_seq;
    public int reminder_type;
    public String uid;
    public String text;
    public Object data;
    public int is_locate;
    public long version;
    public int done;
    public String publisher;
}
