package com.chat.uikit.enity;

/** A word the server forbids in messages. */
public class ProhibitWord {
    public int id;
    public String content;
    public int is_deleted;
    public long version;
    public String created_at;
}
