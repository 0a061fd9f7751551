package com.chat.velmetix.model;

/** Reply to sending a red envelope. */
public class SendEnvelopeResult {
    public String packetId;
}
