package com.lorvevan.wukongim.interfaces;

import java.util.List;

/** Receives a page of channel history. */
public interface IGetOrSyncHistoryMsgBack {
    void onResult(List list);

    void onSyncing();

    void clearResult(boolean clear);
}
