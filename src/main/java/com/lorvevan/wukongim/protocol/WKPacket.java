package com.lorvevan.wukongim.protocol;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The IM wire format: each packet is a frame of a 4-byte big-endian length, then that many bytes:
 * one type byte and a UTF-8 JSON object. A frame longer than MAX_FRAME, an unknown type or a body
 * that is not a JSON object is a bad packet.
 */
public final class WKPacket {
    public static final int CONNECT = 1;
    public static final int CONNACK = 2;
    public static final int SEND = 3;
    public static final int SENDACK = 4;
    public static final int RECV = 5;
    public static final int RECVACK = 6;
    public static final int PING = 7;
    public static final int PONG = 8;
    public static final int DISCONNECT = 9;
    public static final int MAX_FRAME = 1 << 20;
    /** Payload type of a command (not stored, handed to the CMD manager). */
    public static final int CMD_TYPE = 99;

    public final int type;
    public final JSONObject body;

    public WKPacket(int type, JSONObject body) {
        this.type = type;
        this.body = body == null ? new JSONObject() : body;
    }

    /** A frame that cannot be read as a packet. */
    public static final class BadPacketException extends IOException {
        public BadPacketException(String msg) {
            super(msg);
        }
    }

    public void write(DataOutputStream out) throws IOException {
        byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
        out.writeInt(json.length + 1);
        out.writeByte(type);
        out.write(json);
        out.flush();
    }

    public static WKPacket read(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 1 || length > MAX_FRAME) throw new BadPacketException("frame length " + length);
        byte[] frame = new byte[length];
        in.readFully(frame);
        int type = frame[0];
        if (type < CONNECT || type > DISCONNECT) throw new BadPacketException("packet type " + type);
        try {
            return new WKPacket(type, new JSONObject(new String(frame, 1, length - 1, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new BadPacketException("packet body: " + e.getMessage());
        }
    }
}
