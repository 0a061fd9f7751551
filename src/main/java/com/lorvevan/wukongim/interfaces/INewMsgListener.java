package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsg;

import java.util.List;

/** Told of messages that arrived from the server and were stored. */
public interface INewMsgListener {
    void newMsg(List<WKMsg> list);
}
