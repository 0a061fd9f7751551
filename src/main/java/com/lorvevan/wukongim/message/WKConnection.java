package com.lorvevan.wukongim.message;

import android.util.Log;

import com.lorvevan.wukongim.WKIMApplication;
import com.lorvevan.wukongim.entity.WKCMD;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IMessageSendFailIntercept;
import com.lorvevan.wukongim.manager.CMDManager;
import com.lorvevan.wukongim.manager.ConnectionManager;
import com.lorvevan.wukongim.manager.MsgManager;
import com.lorvevan.wukongim.message.timer.HeartbeatManager;
import com.lorvevan.wukongim.message.timer.TimerManager;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.protocol.WKPacket;
import com.lorvevan.wukongim.protocol.WKPingMsg;
import com.lorvevan.wukongim.protocol.WKSendMsg;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The IM connection: a TCP socket to "host:port" speaking {@link WKPacket} frames. It logs in with
 * CONNECT (uid, token), starts the heartbeat (app.callback.DispatchRunnable kind 26) once the server accepts, sends queued packets and the
 * stored messages still marked sending (not those waiting for an attachment upload), and reads
 * SENDACK, RECV (messages and commands) and PONG. A dropped socket or a bad packet closes the
 * connection: messages still waiting for their SENDACK go through the send-fail intercept, and a
 * reconnect follows unless the app disconnected or the server refused the login.
 */
public class WKConnection {
    private static final String TAG = "WKConnection";
    private static final WKConnection INSTANCE = new WKConnection();
    static final long RECONNECT_DELAY_MS = 1000;
    private final List<Object> pending = new ArrayList<>();
    private final Map<String, Object[]> inFlight = new LinkedHashMap<>();
    /** Messages handed to the connection since the login, but for failed ones. */
    private final Set<String> handed = new HashSet<>();
    private String address;
    private boolean connected;
    private boolean wanted;
    private int generation;
    private Socket socket;
    private DataOutputStream out;
    private IMessageSendFailIntercept sendFailIntercept;
    private final HeartbeatManager heartbeat = new HeartbeatManager();

    public static WKConnection getInstance() {
        return INSTANCE;
    }

    /** Opens a connection to address ("host:port") on a background thread, closing any older one. */
    public synchronized void connect(String address) {
        closeSocket();
        failInFlight();
        this.address = address;
        this.wanted = address != null && !address.isEmpty();
        if (!wanted) return;
        int gen = ++generation;
        Thread thread = new Thread(() -> run(gen, address), "wk-connection");
        thread.setDaemon(true);
        thread.start();
    }

    /** Connects as connect(address) unless a connect or disconnect came since generation asked was read (a late address answer). */
    public synchronized void connect(String address, int asked) {
        if (asked == generation) connect(address);
    }

    /** Grows with each connect and disconnect. */
    public synchronized int getGeneration() {
        return generation;
    }

    public synchronized void disconnect(boolean isLogout) {
        wanted = false;
        generation++;
        closeSocket();
        if (!isLogout) failInFlight();
        if (isLogout) {
            pending.clear();
            inFlight.clear();
            handed.clear();
        }
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized String getAddress() {
        return address;
    }

    /** Sends any packet (ping, send, ack) now, or queues it until the connection is up; pings are not queued. */
    public void sendMessage(Object packet) {
        if (packet == null) return;
        synchronized (this) {
            if (!connected) {
                if (!(packet instanceof WKPingMsg)) pending.add(packet);
                return;
            }
        }
        write(packet);
    }

    /** Turns a stored message into a SEND packet and sends it. */
    public void sendMsg(WKMsg msg) {
        WKSendMsg send = new WKSendMsg();
        send.channelId = msg.channelID;
        send.channelType = msg.channelType;
        send.clientMsgNo = msg.clientMsgNO;
        send.clientSeq = (int) msg.clientSeq;
        send.payload = withoutLocalPaths(msg.content);
        synchronized (this) {
            // once per message until it fails: the resend after a connect can meet the app's own send
            if (!handed.add(msg.clientMsgNO)) return;
            inFlight.put(msg.clientMsgNO, new Object[]{msg, send});
        }
        sendMessage(send);
    }

    /** The stored content as sent: the local file paths it keeps for a resend (at any depth, as in a forward's messages) stay on the device. */
    private static String withoutLocalPaths(String content) {
        try {
            return withoutLocalPaths(new JSONObject(content)).toString();
        } catch (JSONException | NullPointerException e) {
            return content;
        }
    }

    private static Object withoutLocalPaths(Object json) {
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            o.remove("local_path");
            o.remove("local_cover_path");
            for (java.util.Iterator<String> keys = o.keys(); keys.hasNext(); ) withoutLocalPaths(o.opt(keys.next()));
        } else if (json instanceof org.json.JSONArray) {
            for (int i = 0; i < ((org.json.JSONArray) json).length(); i++) withoutLocalPaths(((org.json.JSONArray) json).opt(i));
        }
        return json;
    }

    /** Packets waiting for the connection; the queue is emptied. */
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
        synchronized (this) {
            handed.remove(msg.clientMsgNO);
        }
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
        MsgManager.getInstance().updateStatus(msg);
        MsgManager.getInstance().setRefreshMsg(msg, true);
    }

    /** Attachment upload answer: a success sends the message with the uploaded content, a failure marks it failed. */
    public static void i(WKConnection connection, WKMsg msg, boolean success, WKMessageContent content) {
        if (success && content != null) {
            msg.baseContentMsgModel = content;
            msg.content = MsgManager.encode(content);
            MsgManager.getInstance().updateStatus(msg);
            connection.sendMsg(msg);
        } else {
            markFailed(msg);
        }
    }

    private void run(int gen, String address) {
        Socket s = new Socket();
        try {
            String hostPort = address.replaceFirst("^[a-z]+://", "");
            int colon = hostPort.lastIndexOf(':');
            s.connect(new InetSocketAddress(hostPort.substring(0, colon), Integer.parseInt(hostPort.substring(colon + 1))), 5000);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream o = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            synchronized (this) {
                if (gen != generation) {
                    s.close();
                    return;
                }
                socket = s;
                out = o;
            }
            JSONObject login = new JSONObject();
            login.put("uid", WKIMApplication.getInstance().getUid());
            login.put("token", WKIMApplication.getInstance().getToken());
            writePacket(o, new WKPacket(WKPacket.CONNECT, login));
            WKPacket ack = WKPacket.read(in);
            if (ack.type != WKPacket.CONNACK || ack.body.optInt("reason_code") != 1) {
                Log.w(TAG, "login refused: " + ack.body);
                synchronized (this) {
                    if (gen == generation) wanted = false;
                }
                closeIf(gen);
                return;
            }
            List<Object> queued;
            synchronized (this) {
                if (gen != generation) return;
                connected = true;
                queued = drainPending();
            }
            new app.callback.DispatchRunnable(heartbeat, 26).run();
            for (Object packet : queued) write(packet);
            // stored messages still marked sending (written before a logout or a restart) go out again
            for (WKMsg msg : MsgManager.getInstance().getUnsent()) sendMsg(msg);
            while (true) handle(WKPacket.read(in));
        } catch (IOException | JSONException | RuntimeException e) {
            Log.w(TAG, "connection lost: " + e);
        }
        if (closeIf(gen)) failInFlight();
        scheduleReconnect(gen);
    }

    private void handle(WKPacket packet) throws IOException {
        JSONObject b = packet.body;
        switch (packet.type) {
            case WKPacket.SENDACK: {
                Object[] sent;
                synchronized (this) {
                    sent = inFlight.remove(b.optString("client_msg_no"));
                }
                if (sent == null) return;
                WKMsg msg = (WKMsg) sent[0];
                if (b.optInt("reason_code") != 1) {
                    sendFailed(msg, (WKSendMsg) sent[1]);
                    return;
                }
                msg.messageID = b.optString("message_id");
                msg.messageSeq = b.optInt("message_seq");
                msg.status = 1;
                MsgManager.getInstance().updateStatus(msg);
                MsgManager.getInstance().setRefreshMsg(msg, true);
                return;
            }
            case WKPacket.RECV:
                receive(b);
                return;
            case WKPacket.PONG:
                return;
            case WKPacket.DISCONNECT:
                throw new IOException("server disconnect: " + b.optString("reason"));
            default:
                throw new WKPacket.BadPacketException("unexpected packet " + packet.type);
        }
    }

    /** A message or command from the server: commands go to the CMD manager, messages to the store; then acked. */
    private void receive(JSONObject b) throws IOException {
        JSONObject payload;
        try {
            payload = new JSONObject(b.optString("payload"));
        } catch (JSONException e) {
            throw new WKPacket.BadPacketException("payload: " + e.getMessage());
        }
        int type = payload.optInt("type");
        if (type == WKPacket.CMD_TYPE) {
            JSONObject param = payload.optJSONObject("param");
            CMDManager.getInstance().handleCMD(new WKCMD(payload.optString("cmd"), param == null ? new JSONObject() : param));
        } else {
            WKMsg msg = new WKMsg();
            msg.messageID = b.optString("message_id");
            msg.messageSeq = b.optInt("message_seq");
            msg.clientMsgNO = b.optString("client_msg_no");
            msg.fromUID = b.optString("from_uid");
            msg.channelID = b.optString("channel_id");
            msg.channelType = (byte) b.optInt("channel_type");
            msg.timestamp = b.optLong("timestamp");
            msg.type = type;
            msg.content = payload.toString();
            msg.status = 1;
            msg.header.redDot = b.optBoolean("red_dot", true);
            msg.baseContentMsgModel = MsgManager.getInstance().decodeContent(type, payload);
            MsgManager.getInstance().receiveMsg(msg);
        }
        JSONObject ack = new JSONObject();
        try {
            ack.put("message_id", b.optString("message_id"));
            ack.put("message_seq", b.optInt("message_seq"));
        } catch (JSONException ignored) {
            // keys are constant
        }
        write(new WKPacket(WKPacket.RECVACK, ack));
    }

    private void write(Object packet) {
        DataOutputStream o;
        synchronized (this) {
            o = out;
        }
        if (o == null) return;
        try {
            writePacket(o, toPacket(packet));
        } catch (IOException | JSONException e) {
            Log.w(TAG, "write failed: " + e);
            closeQuietly();
        }
    }

    private static void writePacket(DataOutputStream o, WKPacket packet) throws IOException {
        synchronized (o) {
            packet.write(o);
        }
    }

    private static WKPacket toPacket(Object packet) throws JSONException {
        if (packet instanceof WKPacket) return (WKPacket) packet;
        if (packet instanceof WKPingMsg) return new WKPacket(WKPacket.PING, null);
        if (packet instanceof WKSendMsg) {
            WKSendMsg s = (WKSendMsg) packet;
            JSONObject json = new JSONObject();
            json.put("client_seq", s.clientSeq);
            json.put("client_msg_no", s.clientMsgNo);
            json.put("channel_id", s.channelId);
            json.put("channel_type", s.channelType);
            json.put("payload", s.payload);
            return new WKPacket(WKPacket.SEND, json);
        }
        throw new IllegalArgumentException("not a packet: " + packet);
    }

    /** Closes the socket (the reader then ends and the loss is handled there). */
    private synchronized void closeQuietly() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    private synchronized boolean closeIf(int gen) {
        if (gen != generation) return false;
        closeSocket();
        return true;
    }

    private synchronized void closeSocket() {
        closeQuietly();
        socket = null;
        out = null;
        connected = false;
        TimerManager.getInstance().removeTask("heartbeat");
    }

    /** Messages sent but not acknowledged when the connection was lost. */
    private void failInFlight() {
        List<Object[]> lost;
        synchronized (this) {
            lost = new ArrayList<>();
            for (Object[] sent : new ArrayList<>(inFlight.values())) {
                // still queued: it goes out after the reconnect
                if (pending.contains(sent[1])) continue;
                lost.add(sent);
                inFlight.remove(((WKMsg) sent[0]).clientMsgNO);
            }
        }
        for (Object[] sent : lost) sendFailed((WKMsg) sent[0], (WKSendMsg) sent[1]);
    }

    private void scheduleReconnect(int gen) {
        synchronized (this) {
            if (!wanted || gen != generation) return;
        }
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(RECONNECT_DELAY_MS);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (this) {
                if (!wanted || gen != generation) return;
            }
            ConnectionManager.getInstance().connection();
        }, "wk-reconnect");
        t.setDaemon(true);
        t.start();
    }
}
