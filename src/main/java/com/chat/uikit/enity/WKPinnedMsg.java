package com.chat.uikit.enity;

import java.util.List;

/** Pinned messages of a channel. */
public class WKPinnedMsg {
    public List<MessagesDTO> messages;

    /** One pinned message. */
    public static class MessagesDTO {
        public String message_id;
        public int message_seq;
        public String client_msg_no;
        public String from_uid;
        public PayloadDTO payload;
    }

    /** Body of a pinned message (image fields). */
    public static class PayloadDTO {
        public int type;
        public String url;
        public int width;
        public int height;
        public String localPath;
    }
}
