package com.lorvevan.wukongim.message;

import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IMessageSendFailIntercept;
import com.lorvevan.wukongim.manager.MsgManager;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.protocol.WKSendMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM connection: remembers the server address and queues outgoing packets until a transport
 * takes them with drainPending(). Failed sends go through the app's send-fail intercept.
 */
public class WKConnection {
    private static final WKConnection INSTANCE = new WKConnection();
    private final List<Object> pending = new ArrayList<>();
    private String address;
    private boolean connected;
    private IMessageSendFailIntercept sendFailIntercept;

    public static WKConnection getInstance() {
        return INSTANCE;
    }

    public synchronized void connect(String address) {
        this.address = address;
        this.connected = address != null && !address.isEmpty();
    }

    public synchronized void disconnect(boolean isLogout) {
        connected = false;
        if (isLogout) pending.clear();
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized String getAddress() {
        return address;
    }

    /** Queues any packet (ping, send, ack). */
    public synchronized void sendMessage(Object packet) {
        if (packet != null) pending.add(packet);
    }

    /** Turns a stored message into a SEND packet and queues it. */
    public void sendMsg(WKMsg msg) {
        WKSendMsg send = new WKSendMsg();
        send.channelId = msg.channelID;
        send.channelType = msg.channelType;
        send.clientMsgNo = msg.clientMsgNO;
        send.clientSeq = (int) msg.clientSeq;
        send.payload = msg.content;
        sendMessage(send);
    }

    /** Packets waiting for the transport; the queue is emptied. */
    public synchronized List<Object> drainPending() {
        List<Object> out = new ArrayList<>(pending);
        pending.clear();
        return out;
    }

    public void addMessageSendFailIntercept(IMessageSendFailIntercept intercept) {
        this.sendFailIntercept = intercept;
    }

    /** Marks a send as failed unless the app's intercept handles it. */
    public void sendFailed(WKMsg msg, WKSendMsg send) {
        if (sendFailIntercept != null) {
            sendFailIntercept.messageSendFailed(send, ok -> {
                if (!ok) markFailed(msg);
            });
        } else {
            markFailed(msg);
        }
    }

    private static void markFailed(WKMsg msg) {
        msg.status = 2;
        MsgManager.getInstance().setRefreshMsg(msg, true);
    }

    /** Attachment upload answer: a success sends the message with the uploaded content, a failure marks it failed. */
    public static void i(WKConnection connection, WKMsg msg, boolean success, WKMessageContent content) {
        if (success && content != null) {
            msg.baseContentMsgModel = content;
            msg.content = MsgManager.encode(content);
            connection.sendMsg(msg);
        } else {
            markFailed(msg);
        }
    }
}
