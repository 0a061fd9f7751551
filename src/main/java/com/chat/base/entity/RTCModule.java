package com.chat.base.entity;

/** Credentials for the real-time call service (user/jgtoken). */
public class RTCModule {
    public String app_id;
    public String app_sign;
    public String token;
    public long expire;

    @Override
    public String toString() {
        return "RTCModule{app_id='" + app_id + "', token='" + token + "', expire=" + expire + '}';
    }
}
