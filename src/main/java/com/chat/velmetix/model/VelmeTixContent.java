/*
 * Carries a red-envelope packet as chat message content and converts it between JSON and Parcel
 * form. decodeMsg fills a fresh Packet from the "packet" object, and encodeMsg rebuilds that
 * object from the Packet. The Parcel path reuses both: writeToParcel appends the JSON string from
 * encodeMsg after the base fields, and the Parcel constructor reads it back through decodeMsg.
 * Encoding leaves some values out, so a round trip does not restore every Packet field exactly.
 */
package com.chat.velmetix.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.AppInfoHolder;

import com.chat.velmetix.R;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class VelmeTixContent extends WKMessageContent {
    public Packet packet;

    public VelmeTixContent() {
        // Only the no-arg constructor assigns this type code; the Parcel constructor does not
        // assign it.
        this.type = 19;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        // packet is left untouched when the input is null, lacks "packet", or holds a non-object
        // there. Otherwise packet is replaced by a new Packet that copies only the keys present,
        // so absent keys keep Java defaults (null for remain_amount and the strings, 0 for
        // remain_count and channel_type).
        if (jsonObject != null && jsonObject.has("packet")) {
            JSONObject pac = jsonObject.optJSONObject("packet");
            if (pac == null) return this;
            packet = new Packet();
            if (pac.has("packet_id"))
                packet.packet_id = pac.optString("packet_id");
            if (pac.has("type"))
                packet.type = pac.optString("type");
            // optInt is narrowed to a byte, so a channel_type of 2 stays 2, but values outside
            // -128..127 wrap.
            if (pac.has("channel_type"))
                packet.channel_type = (byte) pac.optInt("channel_type");
            if (pac.has("channel_id"))
                packet.channel_id = pac.optString("channel_id");
            if (pac.has("sender_uid"))
                packet.sender_uid = pac.optString("sender_uid");
            if (pac.has("status"))
                packet.status = pac.optString("status");
            if (pac.has("remain_amount"))
                packet.remain_amount = pac.optLong("remain_amount");
            if (pac.has("remain_count"))
                packet.remain_count = pac.optInt("remain_count");
            // Only greeting is read from metadata, and a metadata object without it still yields a
            // MetaData whose greeting is null.
            JSONObject metadata = pac.optJSONObject("metadata");
            if (metadata != null) {
                packet.metadata = new Packet.MetaData();
                if (metadata.has("greeting"))
                    packet.metadata.greeting = metadata.optString("greeting");
            }
            if (pac.has("claims")) {
                JSONArray claimArray = pac.optJSONArray("claims");
                if (claimArray != null) {
                    packet.claims = new ArrayList<>();
                    // Non-object entries in the array are skipped. A claim missing a key gets an
                    // empty string from optString or 0 from optLong, so an entry {} becomes userId
                    // "", amount 0 and claimTime 0.
                    for (int i = 0; i < claimArray.length(); i++) {
                        JSONObject claim = claimArray.optJSONObject(i);
                        if (claim != null) {
                            ClaimItem claimItem = new ClaimItem();
                            claimItem.userId = claim.optString("user_id");
                            claimItem.amount = claim.optLong("amount");
                            claimItem.claimTime = claim.optLong("claim_time");
                            packet.claims.add(claimItem);
                        }
                    }
                }
            }
        }

        return this;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null packet the result is an empty JSON object, which decodeMsg accepts and
            // leaves packet unchanged.
            if (packet != null) {
                JSONObject packetObj = new JSONObject();
                // Null or empty strings are left out, so after a round trip an empty string comes
                // back as null.
                if (!TextUtils.isEmpty(packet.packet_id)) {
                    packetObj.put("packet_id", packet.packet_id);
                }
                if (!TextUtils.isEmpty(packet.type)) {
                    packetObj.put("type", packet.type);
                }
                if (!TextUtils.isEmpty(packet.channel_id)) {
                    packetObj.put("channel_id", packet.channel_id);
                }
                // channel_type and remain_count are primitives and are always written. A null
                // remain_amount passed to put removes the key instead of storing null, so that key
                // is simply absent.
                packetObj.put("channel_type", packet.channel_type);
                if (!TextUtils.isEmpty(packet.sender_uid)) {
                    packetObj.put("sender_uid", packet.sender_uid);
                }
                if (!TextUtils.isEmpty(packet.status)) {
                    packetObj.put("status", packet.status);
                }
                packetObj.put("remain_amount", packet.remain_amount);
                packetObj.put("remain_count", packet.remain_count);

                // 处理 metadata 字段
                if (packet.metadata != null) {
                    // A null greeting is likewise dropped by put, which leaves an empty metadata
                    // object that still decodes to a MetaData.
                    JSONObject metaObj = new JSONObject();
                    metaObj.put("greeting", packet.metadata.greeting);
                    packetObj.put("metadata", metaObj);
                }
                // 处理 claims 字段
                if (packet.claims != null && !packet.claims.isEmpty()) {
                    // An empty claims list is not written at all, so decoding gives null claims
                    // instead of an empty list.
                    JSONArray claimArray = new JSONArray();
                    for (ClaimItem claim : packet.claims) {
                        JSONObject pItem = new JSONObject();
                        pItem.put("user_id", claim.userId);
                        pItem.put("amount", claim.amount);
                        pItem.put("claim_time", claim.claimTime);
                        claimArray.put(pItem);
                    }
                    packetObj.put("claims", claimArray);
                }
                // packet is attached only after it is fully built, so a JSONException thrown
                // earlier makes this method return an object with no packet key.
                jsonObject.put("packet", packetObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public String getDisplayContent() {
        // Falls back to a fixed literal when the holder has no Context, so display text is still
        // returned without resources.
        AppInfoHolder holder = AppInfoHolder.INSTANCE;
        Context context = holder.getContext();
        if (context != null) {
            return context.getString(R.string.red_envelope_short_display);
        }
        return "[红包]";
    }

    @Keep
    public static class Packet {
        public String packet_id;
        public String type;
        public byte channel_type;
        public String channel_id;
        // 发送者uid
        public String sender_uid;
        public Long remain_amount;
        public int remain_count;
        public String status;
        public List<ClaimItem> claims;
        public MetaData metadata;


        @Override
        public String toString() {
            return "Packet{\n" +
                    "packet_id='" + packet_id + '\'' +
                    ", type='" + type + '\'' +
                    ", channel_type=" + channel_type +
                    ", channel_id='" + channel_id + '\'' +
                    ", sender_uid='" + sender_uid + '\'' +
                    ", remain_amount=" + remain_amount +
                    ", remain_count=" + remain_count +
                    ", status='" + status + '\'' +
                    ", claims=" + claims +
                    ", metadata=" + metadata +
                    "}\n";
        }

        @Keep
        public static class MetaData {
            public String greeting;

            @Override
            public String toString() {
                return "MetaData{" +
                        "greeting='" + greeting + '\'' +
                        '}';
            }
        }
    }

    public VelmeTixContent(Parcel in) {
        // packet is read back from its JSON form written by writeToParcel.
        super(in);
        // This read must follow exactly what super.writeToParcel wrote, because the JSON string is
        // the only value appended after the base fields.
        String packetJson = in.readString();
        if (packetJson != null) {
            try {
                // A JSON parse failure is only printed, and packet stays null.
                decodeMsg(new JSONObject(packetJson));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static final Parcelable.Creator<VelmeTixContent> CREATOR = new Parcelable.Creator<VelmeTixContent>() {
        @Override
        public VelmeTixContent createFromParcel(Parcel in) {
            return new VelmeTixContent(in);
        }

        @Override
        public VelmeTixContent[] newArray(int size) {
            return new VelmeTixContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The packet travels as JSON text, so the Parcel form loses the same values that encodeMsg
        // leaves out.
        dest.writeString(encodeMsg().toString());
    }

}
