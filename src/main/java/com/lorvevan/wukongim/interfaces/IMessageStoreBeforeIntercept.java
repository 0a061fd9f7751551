package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsg;

/** Decides whether an incoming message is stored. */
public interface IMessageStoreBeforeIntercept {
    boolean isSaveMsg(WKMsg msg);
}
