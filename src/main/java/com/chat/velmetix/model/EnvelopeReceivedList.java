package com.chat.velmetix.model;

import java.util.List;

/** A page of received red envelopes with totals. */
public class EnvelopeReceivedList {
    public List<EnvelopeList> list;
    public Long totalAmount;
    public Integer totalCount;

    /** One received envelope. */
    public static class EnvelopeList {
        public String senderUid;
        public String senderNickname;
        public String channelId;
        public byte channelType;
        public Long amount;
        public Long claimTime;
    }
}
