package com.lorvevan.wukongim.manager;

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
        for (ICMDListener l : new ArrayList<>(listeners.values())) {
            runOnMainThread(() -> l.onMsg(cmd));
        }
    }

    public void setRSAPublicKey(String key) {
        this.rsaPublicKey = key;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }
}
