package com.chat.velmetix.model;

import java.util.List;

/** Reply to claiming a red envelope: the amount won and the envelope's new state. */
public class ClaimedResult {
    public Long amount;
    public Packet packet;

    /** Envelope state after the claim. */
    public static class Packet {
        public Long remainAmount;
        public Integer remainCount;
        public List<Claims> claims;
        public String status;
    }
}
