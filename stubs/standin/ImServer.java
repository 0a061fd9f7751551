// Stand-in for the app's IM server (not to be had here): the TCP side of StandInServer. It speaks
// the SDK's framed protocol, logs users in by their token and relays messages and commands.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Frames: a 4-byte big-endian length, then a type byte and a UTF-8 JSON object. A client first sends
 * CONNECT {uid, token}; a token that is not the uid's gets CONNACK reason_code 0 and the socket is
 * closed, otherwise reason_code 1 and then every message still unacknowledged for that user. SEND
 * to a person channel (type 1) is answered with SENDACK (message_id, message_seq) and delivered to
 * the peer as RECV, whose channel is the sender; SEND to a group channel (type 2) of which the sender
 * is a member reaches every other member as RECV on that group, with one message_id and message_seq
 * for all. A RECV stays in its receiver's inbox
 * until RECVACK.
 * PING gets PONG. A bad frame gets DISCONNECT and the socket is closed.
 */
public final class ImServer {
    static final int CONNECT = 1, CONNACK = 2, SEND = 3, SENDACK = 4, RECV = 5, RECVACK = 6, PING = 7, PONG = 8,
            DISCONNECT = 9;
    private final StandInServer server;
    private final Map<String, DataOutputStream> online = new ConcurrentHashMap<>();
    private final Map<String, Socket> sockets = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JSONObject>> inbox = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> channelSeqs = new ConcurrentHashMap<>();
    /** The id of each message a user was sent, by "uid/channel/seq". */
    private final Map<String, String> idsBySeq = new ConcurrentHashMap<>();
    private final AtomicLong messageIds = new AtomicLong(1000);
    /** Logins, refused logins and pings per uid, as the server saw them. */
    public final Map<String, AtomicInteger> logins = new ConcurrentHashMap<>();
    public final Map<String, AtomicInteger> refused = new ConcurrentHashMap<>();
    public final Map<String, AtomicInteger> pings = new ConcurrentHashMap<>();
    /** Every relayed message by its id, with its receiver under "to_uid" (a group message's last one; commands left out). */
    public final Map<String, JSONObject> delivered = new ConcurrentHashMap<>();

    ImServer(StandInServer server) {
        this.server = server;
    }

    /** Serves one client socket on its own thread. */
    void serve(Socket socket) {
        Thread t = new Thread(() -> session(socket), "stand-in-im");
        t.setDaemon(true);
        t.start();
    }

    public boolean isOnline(String uid) {
        return online.containsKey(uid);
    }

    /** Sends a command to uid (queued while the user is offline). */
    public void sendCmd(String uid, String cmd, Map<String, Object> param) {
        JSONObject payload = new JSONObject();
        payload.put("type", 99);
        payload.put("cmd", cmd);
        payload.put("param", param == null ? new JSONObject() : new JSONObject(param));
        deliver(uid, "", "", "", 0, payload.toJSONString());
    }

    /** Sends a person-channel message from fromUid to toUid, as the app's server does for its own messages. */
    public void sendMessage(String toUid, String fromUid, String payload) {
        deliver(toUid, fromUid, fromUid, "", 1, payload);
    }

    /** Sends a group-channel message from fromUid (a member, or one who asks to join) to the group's other members, as the app's server relays one. */
    public void sendGroupMessage(String groupNo, String fromUid, String payload) {
        deliverToGroup(groupNo, fromUid, "", payload);
    }

    /**
     * Sends a message that the server makes for fromUid (a red envelope) to a person (type 1) or
     * group channel, and to fromUid's own device too, on that channel with the id and seq the
     * channel gave it and no red dot, as a channel's message reaches its sender's device.
     */
    void sendToChannel(String channelId, int channelType, String fromUid, String payload) {
        JSONObject recv = channelType == 1 ? deliver(channelId, fromUid, fromUid, "", 1, payload)
                : deliverToGroup(channelId, fromUid, "", payload);
        if (recv == null) return;
        JSONObject own = new JSONObject(new LinkedHashMap<>(recv));
        own.put("channel_id", channelId);
        own.put("red_dot", false);
        hand(fromUid, own);
    }

    /** The id of the message at seq that uid got in channelId, or null. */
    public String messageId(String uid, String channelId, long seq) {
        return idsBySeq.get(uid + "/" + channelId + "/" + seq);
    }

    /** Closes uid's connection as a network drop would. */
    public void drop(String uid) throws IOException {
        Socket s = sockets.get(uid);
        if (s != null) s.close();
    }

    /** Writes raw bytes to uid's connection (a frame of the test's making). */
    public void sendRaw(String uid, byte[] bytes) throws IOException {
        DataOutputStream out = online.get(uid);
        synchronized (out) {
            out.write(bytes);
            out.flush();
        }
    }

    private void session(Socket socket) {
        String uid = null;
        DataOutputStream out = null;
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = new DataOutputStream(socket.getOutputStream());
            Object[] first = read(in);
            JSONObject login = (JSONObject) first[1];
            StandInServer.Account account = server.accounts.get(String.valueOf(login.getString("uid")));
            JSONObject ack = new JSONObject();
            if ((int) first[0] != CONNECT || account == null || !tokenOf(account).equals(login.getString("token"))) {
                ack.put("reason_code", 0);
                write(out, CONNACK, ack);
                refused.computeIfAbsent(String.valueOf(login.getString("uid")), k -> new AtomicInteger()).incrementAndGet();
                socket.close();
                return;
            }
            uid = account.uid;
            logins.computeIfAbsent(uid, k -> new AtomicInteger()).incrementAndGet();
            ack.put("reason_code", 1);
            ack.put("server_time", System.currentTimeMillis() / 1000);
            synchronized (out) { // online before the ack, so a client that saw it connected can be sent to
                sockets.put(uid, socket);
                online.put(uid, out);
                write(out, CONNACK, ack);
            }
            for (JSONObject recv : new ArrayList<>(inbox(uid).values())) write(out, RECV, recv);
            while (true) {
                Object[] packet = read(in);
                JSONObject body = (JSONObject) packet[1];
                switch ((int) packet[0]) {
                    case PING:
                        pings.computeIfAbsent(uid, k -> new AtomicInteger()).incrementAndGet();
                        write(out, PONG, new JSONObject());
                        break;
                    case RECVACK:
                        inbox(uid).remove(body.getString("message_id"));
                        break;
                    case SEND:
                        send(uid, out, body);
                        break;
                    default:
                        throw new IOException("unexpected packet " + packet[0]);
                }
            }
        } catch (IOException | RuntimeException e) {
            if (out != null && !socket.isClosed()) {
                JSONObject bye = new JSONObject();
                bye.put("reason_code", 0);
                bye.put("reason", String.valueOf(e.getMessage()));
                try {
                    write(out, DISCONNECT, bye);
                } catch (IOException ignored) {
                    // the socket is gone
                }
            }
        } finally {
            if (uid != null && sockets.get(uid) == socket) {
                sockets.remove(uid);
                online.remove(uid);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    /** The IM token of an account: the one login handed out, else its API token. */
    private static String tokenOf(StandInServer.Account account) {
        Object im = account.data.get("im_token");
        return im != null ? (String) im : account.token;
    }

    private void send(String fromUid, DataOutputStream out, JSONObject body) throws IOException {
        String channelId = body.getString("channel_id");
        int channelType = body.getIntValue("channel_type");
        JSONObject ack = new JSONObject();
        ack.put("client_seq", body.getIntValue("client_seq"));
        ack.put("client_msg_no", body.getString("client_msg_no"));
        String payload = body.getString("payload");
        JSONObject recv = null;
        if (payload != null && channelType == 1 && server.accounts.containsKey(channelId)) {
            recv = deliver(channelId, fromUid, fromUid, body.getString("client_msg_no"), 1, payload);
        } else if (payload != null && channelType == 2 && GroupRoutes.memberUids(server, channelId).contains(fromUid)) {
            recv = deliverToGroup(channelId, fromUid, body.getString("client_msg_no"), payload);
        }
        if (recv == null) {
            ack.put("reason_code", 0);
            write(out, SENDACK, ack);
            return;
        }
        ack.put("reason_code", 1);
        ack.put("message_id", recv.getString("message_id"));
        ack.put("message_seq", recv.getIntValue("message_seq"));
        write(out, SENDACK, ack);
    }

    /** Delivers a group message of fromUid to each member but her; the last RECV, or null when no one else is a member. */
    private JSONObject deliverToGroup(String groupNo, String fromUid, String clientMsgNo, String payload) {
        List<String> members = GroupRoutes.memberUids(server, groupNo);
        JSONObject recv = null;
        String messageId = String.valueOf(messageIds.incrementAndGet());
        int seq = channelSeqs.computeIfAbsent(groupNo, k -> new AtomicInteger()).incrementAndGet();
        for (String uid : members) {
            if (!uid.equals(fromUid)) recv = deliver(uid, fromUid, groupNo, clientMsgNo, 2, payload, messageId, seq);
        }
        return recv;
    }

    /** Puts a RECV on channelId into toUid's inbox and sends it when the user is online. */
    private JSONObject deliver(String toUid, String fromUid, String channelId, String clientMsgNo, int channelType, String payload) {
        String pair = fromUid.compareTo(toUid) < 0 ? fromUid + "@" + toUid : toUid + "@" + fromUid;
        return deliver(toUid, fromUid, channelId, clientMsgNo, channelType, payload, String.valueOf(messageIds.incrementAndGet()),
                channelSeqs.computeIfAbsent(pair, k -> new AtomicInteger()).incrementAndGet());
    }

    /** The same with the message's id and seq given (one group message's for each member). */
    private JSONObject deliver(String toUid, String fromUid, String channelId, String clientMsgNo, int channelType, String payload, String messageId, int seq) {
        JSONObject recv = new JSONObject();
        recv.put("message_id", messageId);
        recv.put("message_seq", seq);
        recv.put("client_msg_no", clientMsgNo.isEmpty() ? "cmd" + recv.getString("message_id") : clientMsgNo);
        recv.put("from_uid", fromUid);
        recv.put("channel_id", channelId);
        recv.put("channel_type", channelType);
        recv.put("timestamp", System.currentTimeMillis() / 1000);
        recv.put("payload", payload);
        if (!clientMsgNo.isEmpty()) {
            JSONObject kept = new JSONObject(recv);
            kept.put("to_uid", toUid);
            delivered.put(recv.getString("message_id"), kept);
        }
        hand(toUid, recv);
        return recv;
    }

    /** Puts a RECV into toUid's inbox and sends it when the user is online. */
    private void hand(String toUid, JSONObject recv) {
        inbox(toUid).put(recv.getString("message_id"), recv);
        idsBySeq.put(toUid + "/" + recv.getString("channel_id") + "/" + recv.getIntValue("message_seq"), recv.getString("message_id"));
        DataOutputStream peer = online.get(toUid);
        if (peer != null) {
            try {
                write(peer, RECV, recv);
            } catch (IOException e) {
                // stays in the inbox for the next login
            }
        }
    }

    private Map<String, JSONObject> inbox(String uid) {
        return inbox.computeIfAbsent(uid, k -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private static Object[] read(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 1 || length > (1 << 20)) throw new IOException("bad frame length " + length);
        byte[] frame = new byte[length];
        in.readFully(frame);
        JSONObject body = JSON.parseObject(new String(frame, 1, length - 1, StandardCharsets.UTF_8));
        return new Object[]{(int) frame[0], body == null ? new JSONObject() : body};
    }

    public static byte[] frame(int type, String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocate(5 + body.length);
        buf.putInt(body.length + 1).put((byte) type).put(body);
        return buf.array();
    }

    private static void write(DataOutputStream out, int type, JSONObject body) throws IOException {
        byte[] bytes = frame(type, body.toJSONString());
        synchronized (out) {
            out.write(bytes);
            out.flush();
        }
    }
}
