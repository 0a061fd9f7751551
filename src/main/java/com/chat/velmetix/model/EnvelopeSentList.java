package com.chat.velmetix.model;

import java.util.List;

/** A page of sent red envelopes with totals. */
public class EnvelopeSentList {
    public List<EnvelopeList> list;
    public Long totalAmount;
    public Integer totalCount;

    /** One sent envelope. */
    public static class EnvelopeList {
        public Long amount;
        public Long createTime;
        public String packetType;
    }
}
