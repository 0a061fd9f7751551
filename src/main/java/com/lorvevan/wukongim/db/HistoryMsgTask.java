/*
 * Runnable that carries a history-message callback and a record list, so `MsgDbManager` can hand
 * them over when the task runs. `kind` picks the route: 0 goes to `returnHistoryMsgs`, 1 to
 * `returnSyncedHistoryMsgs`, and any other value to `returnLocalHistoryMsgs`.
 */
package com.lorvevan.wukongim.db;

import com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack;

import java.util.List;

public final class HistoryMsgTask implements Runnable {
    public final int kind;
    public final IGetOrSyncHistoryMsgBack callback;
    public final List list;

    /**
     * `kind` is the last constructor argument but is stored first, and it is fixed for the task's
     * life.
     */
    public HistoryMsgTask(IGetOrSyncHistoryMsgBack iGetOrSyncHistoryMsgBack, List list, int i) {
        this.kind = i;
        this.callback = iGetOrSyncHistoryMsgBack;
        this.list = list;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                List records = this.list;
                IGetOrSyncHistoryMsgBack callback = this.callback;
                MsgDbManager.returnHistoryMsgs(callback, records);
                return;
            case 1:
                List records2 = this.list;
                IGetOrSyncHistoryMsgBack callback2 = this.callback;
                MsgDbManager.returnSyncedHistoryMsgs(callback2, records2);
                return;
            // Every value other than 0 or 1 lands here, negatives included.
            default:
                List records3 = this.list;
                IGetOrSyncHistoryMsgBack callback3 = this.callback;
                MsgDbManager.returnLocalHistoryMsgs(callback3, records3);
                return;
        }
    }
}
