package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKCMD;

/** Receives command messages dispatched by the CMD manager. */
public interface ICMDListener {
    void onMsg(WKCMD cmd);
}
