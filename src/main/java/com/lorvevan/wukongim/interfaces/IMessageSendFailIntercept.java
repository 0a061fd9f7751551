package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.protocol.WKSendMsg;

/** Asked when a send fails, before the message is marked failed. */
public interface IMessageSendFailIntercept {
    void messageSendFailed(WKSendMsg sendMsg, IInterceptResultCallback callback);
}
