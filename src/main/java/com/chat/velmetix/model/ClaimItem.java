package com.chat.velmetix.model;

/** One claim of a red envelope: who claimed how much, and when. */
public class ClaimItem {
    public String userId;
    public Long amount;
    public Long claimTime;
}
