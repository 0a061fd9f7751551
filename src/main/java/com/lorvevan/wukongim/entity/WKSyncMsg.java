package com.lorvevan.wukongim.entity;

/** One message received by offline sync, with its delivery flags. */
public class WKSyncMsg {
    public WKMsg wkMsg;
    public int red_dot;
    public int sync_once;
    public int no_persist;
}
