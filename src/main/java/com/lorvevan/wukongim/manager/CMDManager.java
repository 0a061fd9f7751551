package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.WKIMApplication;
import com.lorvevan.wukongim.entity.WKCMD;
import com.lorvevan.wukongim.interfaces.ICMDListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Dispatches command messages to listeners registered by key, and keeps the server's RSA key. */
public class CMDManager extends BaseManager {
    private static final CMDManager INSTANCE = new CMDManager();
    private final Map<String, ICMDListener> listeners = new ConcurrentHashMap<>();
    private String rsaPublicKey;

    public static CMDManager getInstance() {
        return INSTANCE;
    }

    public void addCmdListener(String key, ICMDListener listener) {
        if (key != null && listener != null) listeners.put(key, listener);
    }

    public void removeCmdListener(String key) {
        if (key != null) listeners.remove(key);
    }

    /** Hands a command to every listener. */
    public void handleCMD(WKCMD cmd) {
        // A channel's settings (mute, pin, name) changed on the server: the SDK fetches it again.
        if (cmd != null && "channelUpdate".equals(cmd.cmdKey) && cmd.paramJsonObject != null) {
            ChannelManager.getInstance().fetchChannelInfo(cmd.paramJsonObject.optString("channel_id"),
                    (byte) cmd.paramJsonObject.optInt("channel_type"));
        }
        for (ICMDListener l : new ArrayList<>(listeners.values())) {
            runOnMainThread(() -> l.onMsg(cmd));
        }
    }

    /**
     * Hands a command given as its key and parameter JSON text to every listener; a parameter that
     * is not a JSON object goes as none. The signature is not checked here.
     */
    public void handleCMD(String cmd, String param, String sign) {
        org.json.JSONObject json = null;
        try {
            json = param == null ? null : new org.json.JSONObject(param);
        } catch (org.json.JSONException notAnObject) {
            json = null;
        }
        handleCMD(new WKCMD(cmd, json));
    }

    /** Keeps the key, also in the SDK's settings of the logged-in user, so a restart still has it. */
    public void setRSAPublicKey(String key) {
        this.rsaPublicKey = key;
        android.content.SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString(prefsKey(), key).apply();
    }

    public String getRsaPublicKey() {
        if (rsaPublicKey == null || rsaPublicKey.isEmpty()) {
            android.content.SharedPreferences prefs = prefs();
            if (prefs != null) return prefs.getString(prefsKey(), rsaPublicKey);
        }
        return rsaPublicKey;
    }

    private static android.content.SharedPreferences prefs() {
        android.content.Context context = WKIMApplication.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences("wk_im", android.content.Context.MODE_PRIVATE);
    }

    private static String prefsKey() {
        return "rsa_public_key_" + WKIMApplication.getInstance().getUid();
    }
}
