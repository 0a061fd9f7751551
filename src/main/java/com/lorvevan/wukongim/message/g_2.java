package com.lorvevan.wukongim.message;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.enity.ChatConversationMsg;
import com.chat.uikit.fragment.ChatFragment;

import java.util.List;
import java.util.concurrent.Future;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.boot.BootInfoCallback;
import app.racing.ServerIDManager;
import app.worker.RetryResult;

/**
 * A small task whose kind selects what it does with its two values a and b:
 * 9 redraws the chat rows listed in b, 25 shows the conversation rows b in fragment a,
 * 13 answers the IM address of boot info a to listener b (the raced TCP node, raced again when
 * missing) on the main thread, 23 starts a server race for callback b, 24 hands the boot info b to callback a, 22 finishes a delegated worker a from its inner future b.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public g_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 9: {
                ChatActivity activity = (ChatActivity) a;
                for (Object position : (List<Object>) b) activity.adapter.notifyItemChanged((Integer) position);
                return;
            }
            case 25:
                ((ChatFragment) a).showConversations((List<ChatConversationMsg>) b);
                return;
            case 13: {
                com.chat.base.racing.models.BootInfo info = (com.chat.base.racing.models.BootInfo) a;
                String address = info.getTcpAddress();
                if (address == null || address.isEmpty()) {
                    address = ServerIDManager.raceNodeIps(ServerIDManager.getInstance().racingExecutor,
                            info.getOssInfo().getEndpoints().getTcp());
                }
                String found = address;
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> com.lorvevan.wukongim.manager.ConnectionManager.c(
                        com.lorvevan.wukongim.manager.ConnectionManager.getInstance(),
                        (com.lorvevan.wukongim.interfaces.IGetSocketIpAndPortListener) b, found));
                return;
            }
            case 23:
                ((ServerIDManager) a).requestServerInfo(null, (BootInfoCallback) b);
                return;
            case 24:
                ((BootInfoCallback) a).f((com.chat.base.racing.models.BootInfo) b);
                return;
            case 22: {
                ConstraintTrackingWorker w = (ConstraintTrackingWorker) a;
                synchronized (w.p) {
                    if (w.r_2) {
                        w.s.j(new RetryResult());
                    } else {
                        try {
                            w.s.j(((Future<?>) b).get());
                        } catch (Exception e) {
                            w.s.j(new RetryResult());
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
