package app.callback;

import android.text.TextUtils;
import app.boot.BootInfoCallback;
import app.racing.ServerIDManager;
import com.chat.base.config.AppConfig;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Server racing steps. Kind 14 resolves the boot info of an id and reports it on the main thread;
 * kind 15 probes one TCP node ("host:port") and queues it when it connects.
 */
public class TaskRunnable implements Runnable {
    /** Base addresses of the node files; the id is appended to each to form its URL. */
    public static final List<String> nodeFileUrls = new CopyOnWriteArrayList<>();

    public final Object a;
    public final int kind;
    public final Object b;
    public final Object c;

    public TaskRunnable(Object a, int kind, Object b, Object c) {
        this.a = a;
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (kind == 15) {
            probeNode();
        } else {
            resolve();
        }
    }

    @SuppressWarnings("unchecked")
    private void probeNode() {
        String address = (String) a;
        if (TextUtils.isEmpty(address)) return;
        int colon = address.lastIndexOf(':');
        String host = colon > 0 ? address.substring(0, colon) : address;
        int port = colon > 0 ? Integer.parseInt(address.substring(colon + 1)) : 80;
        long start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 5000);
            ((Map<String, Long>) b).put(address, System.currentTimeMillis() - start);
            ((BlockingQueue<String>) c).offer(address);
        } catch (Exception ignored) {
            // an unreachable node simply never wins
        }
    }

    private void resolve() {
        ServerIDManager manager = (ServerIDManager) a;
        BootInfoCallback callback = (BootInfoCallback) c;
        String id = (String) b;
        if (id == null && AppConfig.getBootInfo() != null) id = AppConfig.getBootInfo().getId();
        manager.isRacing.set(true);
        manager.racingStartTime.set(System.currentTimeMillis());
        BootInfo result = null;
        try {
            ArrayList<String> urls = new ArrayList<>();
            for (String base : nodeFileUrls) urls.add(base + id);
            OssInfo ossInfo = id == null ? null : ServerIDManager.fetchOssInfoFromFastestNode(manager.racingExecutor, id, urls);
            if (ossInfo != null) {
                result = new BootInfo();
                result.setId(id);
                result.setOssInfo(ossInfo);
                ServerIDManager.resolveNodeUrls(ossInfo, manager.racingExecutor, result);
            }
        } finally {
            manager.isRacing.set(false);
        }
        BootInfo info = result;
        if (callback != null) manager.mainHandler.post(() -> callback.f(info));
    }
}
