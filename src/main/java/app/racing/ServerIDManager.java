/*
 * Finds the fastest reachable servers by racing one task per candidate on a shared thread pool,
 * taking the first good result within a time limit and cancelling the rest in a finally block.
 * fetchOssInfoFromFastestNode races addresses for an OssInfo. resolveNodeUrls races that OssInfo's
 * HTTP endpoints for an API URL and, if one is found, races its TCP endpoint IPs, writing both
 * results into a BootInfo. A lazily created singleton holds the pool, a main-thread Handler and
 * the isRacing flag with its start time, which requestServerInfo and startRacing check before
 * queuing work.
 */
package app.racing;

import app.boot.BootInfoCallback;
import app.callback.ChatFragmentRefresher;
import app.dispatch3.DispatchRunnable;
import app.log.Logger2;
import app.oss.probe.HealthCheckCallable;
import app.oss.probe.OssInfoCall;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;
import com.lorvevan.wukongim.message.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ServerIDManager {
    public static volatile ServerIDManager instance;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Eight core threads and up to 64 in all, with idle extra threads ending after 10 seconds. The
     * SynchronousQueue holds no tasks, so once 64 threads are busy, CallerRunsPolicy runs a new
     * task on the submitting thread.
     */
    public final ThreadPoolExecutor racingExecutor = new ThreadPoolExecutor(8, 64, 10L, TimeUnit.SECONDS, new SynchronousQueue(), new ThreadPoolExecutor.CallerRunsPolicy());
    public final AtomicBoolean isRacing = new AtomicBoolean(false);
    public final AtomicLong racingStartTime = new AtomicLong(0L);

    /**
     * Null and finished futures are skipped, and cancel(true) interrupts tasks still running.
     * Calling it again on the same list does nothing further, since cancelled futures count as
     * done.
     */
    public static void cancelAll(ArrayList arrayList) {
        for (Future future : (ArrayList<Future>) arrayList) {
            if (future != null && !future.isDone()) {
                future.cancel(true);
            }
        }
    }

    /**
     * Returns null for a null or empty list, after 5 seconds with no entry, or on interruption.
     * The queue has room for one entry per node, and poll returns whichever arrived first.
     */
    public static String raceNodeIps(ThreadPoolExecutor threadPoolExecutor, List list) {
        if (list != null && !list.isEmpty()) {
            ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(list.size());
            ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
            ArrayList arrayList = new ArrayList();
            for (OssInfo.EndpointsDTO.NodeInfo nodeInfo : (List<OssInfo.EndpointsDTO.NodeInfo>) list) {
                String ip = nodeInfo.getIp();
                arrayList.add(threadPoolExecutor.submit(new ChatFragmentRefresher(ip, 15, concurrentHashMap, arrayBlockingQueue)));
            }
            try {
                // the first node that connects wins
                return (String) arrayBlockingQueue.poll(5L, TimeUnit.SECONDS);
            } catch (InterruptedException unused) {
                // Restores the interrupt flag that the interrupted poll cleared, before returning
                // null.
                Thread.currentThread().interrupt();
                return null;
            } finally {
                cancelAll(arrayList);
            }
        }
        return null;
    }

    /**
     * Double-checked locking: instance is volatile, so a thread that sees it non-null also sees it
     * fully built.
     */
    public static ServerIDManager getInstance() {
        if (instance == null) {
            synchronized (ServerIDManager.class) {
                if (instance == null) {
                    instance = new ServerIDManager();
                }
            }
        }
        return instance;
    }

    public static OssInfo fetchOssInfoFromFastestNode(ThreadPoolExecutor threadPoolExecutor, String str, ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            Logger2.error("ServerIDManager", "getEnterpriseInfoFromFastestNode failed, nodeFileUrlList is empty, id= " + str);
            return null;
        }
        // With one address the call runs on the current thread, without the pool or a time limit,
        // and any exception yields null.
        if (arrayList.size() == 1) {
            String str2 = (String) arrayList.get(0);
            try {
                return new OssInfoCall(str, str2).call();
            } catch (Exception e2) {
                Logger2.error("ServerIDManager", "getNodeInfoFromOss single node call failed, address= " + str2 + ", exception= " + e2);
                e2.printStackTrace();
                return null;
            }
        }
        ExecutorCompletionService executorCompletionService = new ExecutorCompletionService(threadPoolExecutor);
        ArrayList arrayList2 = new ArrayList();
        for (String address : (ArrayList<String>) arrayList) {
            arrayList2.add(executorCompletionService.submit(new OssInfoCall(str, address)));
        }
        try {
            // Takes up to one completion per address and waits up to 6 seconds for each, so 3
            // addresses can take 18 seconds. A timeout moves on to the next wait instead of
            // stopping. The first result that is non-null and reports isIdExist wins.
            for (int i = 0; i < arrayList.size(); i++) {
                Future poll = executorCompletionService.poll(6L, TimeUnit.SECONDS);
                if (poll != null) {
                    try {
                        OssInfo ossInfo = (OssInfo) poll.get();
                        if (ossInfo != null && ossInfo.isIdExist()) {
                            cancelAll(arrayList2);
                            return ossInfo;
                        }
                    } catch (ExecutionException e3) {
                        // A task that threw is skipped and the race goes on.
                        Logger2.warn("ServerIDManager", "\u67d0\u4e2a\u8282\u70b9\u8bbf\u95ee\u5931\u8d25\uff0c\u7ee7\u7eed\u5c1d\u8bd5\u5176\u4f59\u8282\u70b9...");
                    }
                }
            }
            return null;
        } catch (Exception e4) {
            Logger2.error("ServerIDManager", "Oss Racing Error: " + e4.getMessage());
            return null;
        } finally {
            cancelAll(arrayList2);
        }
    }

    /**
     * Always stores the API result in bootInfo, which is null when no node answered. The TCP race
     * runs and sets the TCP address only when that URL is non-empty, so a failed API race leaves
     * the TCP address untouched.
     */
    public static void resolveNodeUrls(OssInfo ossInfo, ThreadPoolExecutor threadPoolExecutor, BootInfo bootInfo) {
        Logger2.info("ServerIDManager", "run: \u83b7\u53d6\u8282\u70b9\u6210\u529f\uff0c\u5f53\u524did\u72b6\u6001\u662f\u5426\u88ab\u5c01\u7981\uff1a" + ossInfo.getBan());
        List<OssInfo.EndpointsDTO.NodeInfo> http = ossInfo.getEndpoints().getHttp();
        String apiUrl = null;
        if (http == null || http.isEmpty()) {
            Logger2.error("ServerIDManager", "getFastestApiNode failed, nodeList is null or empty");
        } else {
            ExecutorCompletionService executorCompletionService = new ExecutorCompletionService(threadPoolExecutor);
            ArrayList arrayList = new ArrayList();
            for (OssInfo.EndpointsDTO.NodeInfo nodeInfo : http) {
                HealthCheckCallable healthCheckCallable = new HealthCheckCallable();
                healthCheckCallable.node = nodeInfo;
                arrayList.add(executorCompletionService.submit(healthCheckCallable));
            }
            try {
                // Each completion is awaited for up to 10 seconds, and a timeout ends the race at
                // once. A null or empty string counts as failure, and the loop then takes the next
                // result.
                for (int i = 0; i < http.size(); i++) {
                    Future poll = executorCompletionService.poll(10L, TimeUnit.SECONDS);
                    if (poll == null) {
                        break;
                    }
                    try {
                        String result = (String) poll.get();
                        if (!TextUtils.isEmpty(result)) {
                            cancelAll(arrayList);
                            apiUrl = result;
                            break;
                        }
                    } catch (ExecutionException e2) {
                        Logger2.warn("ServerIDManager", "\u67d0\u4e2a API \u8282\u70b9\u8bbf\u95ee\u5931\u8d25\uff0c\u5ffd\u7565\u5e76\u5c1d\u8bd5\u4e0b\u4e00\u4e2a\u7ed3\u679c...");
                    }
                }
            } catch (Exception e3) {
                Logger2.error("ServerIDManager", "API Racing Error: " + e3.getMessage());
            } finally {
                cancelAll(arrayList);
            }
        }
        bootInfo.setApiUrl(apiUrl);
        if (TextUtils.isEmpty(apiUrl)) {
            return;
        }
        Logger2.debug("ServerIDManager", "run: api\u5730\u5740\uff1a" + apiUrl);
        String tcpAddress = raceNodeIps(threadPoolExecutor, ossInfo.getEndpoints().getTcp());
        Logger2.debug("ServerIDManager", "run: tcpUrl\u5730\u5740\uff1a" + tcpAddress);
        bootInfo.setTcpAddress(tcpAddress);
    }

    public final void requestServerInfo(String str, BootInfoCallback bootInfoCallback) {
        AtomicBoolean atomicBoolean = this.isRacing;
        if (atomicBoolean.get()) {
            // A race flagged as running for over 12000 ms is treated as stale: the flag is cleared
            // and this request goes ahead. If the race is younger, this call posts a
            // DispatchRunnable built from the callback and 26 to the main thread and returns.
            if (System.currentTimeMillis() - this.racingStartTime.get() > 12000L) {
                Logger2.warn("ServerIDManager", "\u68c0\u6d4b\u5230\u4e0a\u4e00\u6b21\u7ade\u901f\u4efb\u52a1\u8d85\u65f6\u672a\u7ed3\u675f\uff0c\u5f3a\u5236\u91cd\u7f6e isRacing \u72b6\u6001");
                atomicBoolean.set(false);
            } else {
                Logger2.warn("ServerIDManager", "racing \u7ade\u901f\u4efb\u52a1\u6b63\u5728\u8fd0\u884c\u4e2d\uff0c\u5ffd\u7565\u672c\u6b21\u8bf7\u6c42");
                this.mainHandler.post(new DispatchRunnable(bootInfoCallback, 26));
                return;
            }
        }
        this.racingExecutor.execute(new ChatFragmentRefresher(this, 14, str, bootInfoCallback));
    }

    public final void startRacing(BootInfoCallback bootInfoCallback) {
        // Unlike requestServerInfo, there is no 12-second stale check here, so a flag left set
        // blocks startRacing until something clears it.
        if (this.isRacing.get()) {
            Logger2.warn("ServerIDManager", "startRacing  \u7ade\u901f\u4efb\u52a1\u5df2\u5728\u8fd0\u884c\uff0c\u8bf7\u52ff\u91cd\u590d\u64cd\u4f5c");
            return;
        }
        this.racingExecutor.execute(new g_2(23, this, bootInfoCallback));
    }
}
