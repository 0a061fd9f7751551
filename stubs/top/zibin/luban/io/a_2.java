// Stand-in for Luban (not served here): upload result callback that reports to a ResultCallback.
package top.zibin.luban.io;

import app.net.json.ResultCallback;
import upload.UploadCallback;

/** Upload callback: success reports code 200 with the response, failure code 0 with the message. */
public class a_2 implements UploadCallback, codec.CodecAdapter, app.net.json.ResponseListener {
    public final Object model;
    public final int type;
    public final String uid;
    public final ResultCallback listener;
    /** Started codec (codec adapter kind). */
    public final android.media.MediaCodec codec;
    /** Elementary stream info (TS kind): language, DVB subtitle entries and raw descriptor bytes. */
    public final String language;
    public final java.util.List<?> dvbSubtitleInfos;
    public final byte[] descriptorBytes;
    /** Surface processor of the processing-node kind. */
    public Object d;
    /** Output surfaces of the processing node, by output config, and the input they come from. */
    public final java.util.Map<Object, Object> outputs = new java.util.concurrent.ConcurrentHashMap<>();
    public Object input;

    /** Connects one output (config to surface link) of the processing node to its input. */
    public void B(app.surface.SurfaceLink input, java.util.Map.Entry output) {
        this.input = input;
        outputs.put(output.getKey(), output.getValue());
    }

    /** Elementary stream info of a transport stream; type is the stream type. */
    public a_2(int streamType, String language, java.util.List<?> dvbSubtitleInfos, byte[] descriptorBytes) {
        this.model = null;
        this.type = streamType;
        this.uid = null;
        this.listener = null;
        this.codec = null;
        this.language = language;
        this.dvbSubtitleInfos = dvbSubtitleInfos == null ? java.util.Collections.emptyList() : dvbSubtitleInfos;
        this.descriptorBytes = descriptorBytes;
    }

    /** A keyed store (the chat's lowest message sequences, AppStorage.readSeqStore): the map is e. */
    public Object e;

    public a_2(java.util.Map<?, ?> store) {
        this((android.media.MediaCodec) null);
        this.e = store;
    }

    /** Adapter over an already configured and started codec. */
    public a_2(android.media.MediaCodec codec) {
        this.model = null;
        this.type = 0;
        this.uid = null;
        this.listener = null;
        this.codec = codec;
        this.language = null;
        this.dvbSubtitleInfos = null;
        this.descriptorBytes = null;
    }

    @Override
    public void release() {
        if (codec != null) codec.release();
    }

    public a_2(Object model, int type, String uid, ResultCallback listener) {
        this.model = model;
        this.type = type;
        this.uid = uid;
        this.listener = listener;
        this.codec = null;
        this.language = null;
        this.dvbSubtitleInfos = null;
        this.descriptorBytes = null;
    }

    /**
     * Kind 17, the friend sync: each row becomes the person's channel (followed unless deleted,
     * with its remark and version) and the highest version is stored under uid (the sync key).
     */
    @Override
    public void onSuccess(Object result) {
        if (type != 17) {
            if (listener != null) listener.onResult(200, String.valueOf(result));
            return;
        }
        long max = com.chat.base.config.AppConfig2.getInstance().preferences.getLong(uid, 0L);
        for (Object o : (java.util.List<?>) result) {
            com.alibaba.fastjson.JSONObject row = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSON.toJSON(o);
            com.lorvevan.wukongim.entity.WKChannel channel = com.lorvevan.wukongim.WKIM.getInstance().getChannelManager().getChannel(row.getString("uid"), (byte) 1);
            if (channel == null) channel = new com.lorvevan.wukongim.entity.WKChannel(row.getString("uid"), (byte) 1);
            channel.channelName = row.getString("name");
            channel.channelRemark = row.getString("remark");
            channel.follow = row.getIntValue("is_deleted") == 1 ? 0 : 1;
            channel.version = row.getLongValue("version");
            com.lorvevan.wukongim.WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
            max = Math.max(max, channel.version);
        }
        com.chat.base.config.AppConfig2.getInstance().preferences.edit().putLong(uid, max).apply();
        if (listener != null) listener.onResult(200, "");
    }

    @Override
    public void onError2(int code, String msg) {
        if (listener != null) listener.onResult(code, msg);
    }

    @Override
    public void onSuccess(String url) {
        if (listener != null) listener.onResult(200, url);
    }

    @Override
    public void onFailed(String message) {
        if (listener != null) listener.onResult(0, message);
    }
}
