package com.chat.base.entity;

/** A call room on the server: its id, caller and state. */
public class RTCRoomInfo {
    public String room_id;
    public String from_uid;
    public String to_uid;
    public int call_type;
    public int status;
}
