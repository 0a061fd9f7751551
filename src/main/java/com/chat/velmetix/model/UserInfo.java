package com.chat.velmetix.model;

/** Wallet account of a user. */
public class UserInfo {
    public String uid;
    public Long balance;
    /** Whether a payment password has been set. */
    public boolean password_new_set;
    /** Wallet balance in cents. */
    public long account_count;
}
