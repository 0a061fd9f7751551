/*
 * Defers one small action, chosen by an integer kind, until run(). The constructor stores an owner
 * and two arguments as plain Objects, and run() casts them to the exact types that kind's case
 * expects, so an object of the wrong type fails with ClassCastException only when it runs. Most
 * cases hand the values to the owner, to one of its fields or to a static helper. Any throwable
 * that a case raises leaves run() through rethrow, checked ones included, without being wrapped.
 */
package app.callback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.camera.core.a2_2;
import androidx.camera.core.b1_2;
import androidx.camera.core.impl.w0_2;
import androidx.emoji2.text.n_2;
import androidx.emoji2.text.o_2;
import androidx.emoji2.text.w_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.h0_2;

import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;
import com.chat.base.ui.components.ActionBarPopupWindow;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.c1_2;
import com.google.android.exoplayer2.e2_2;
import com.google.android.exoplayer2.l1_2;
import com.google.android.exoplayer2.t1_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.q2_2;
import com.lorvevan.wukongim.entity.WKSyncChannelMsg;
import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;
import com.lorvevan.wukongim.manager.ConversationManager;
import com.lorvevan.wukongim.manager.MsgManager;
import com.lorvevan.wukongim.message.g_2;
import com.lorvevan.wukongim.utils.DispatchQueue;
import com.lorvevan.wukongim.utils.DispatchQueuePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xsocket.connection.NonBlockingConnection;

import app.analytics.PeriodQueueTracker;
import app.animation.ViewAnimatorListener;
import app.boot.BootInfoCallback;
import drm.DrmEventDispatcher;
import drm.DrmEventListener;
import app.holder.TargetHolder;
import app.log.Logger2;
import source.PeriodId;
import app.media.SourceEvent;
import app.media.SourceEventListener;
import app.network.LocalEndpoint;
import app.network.NetworkServer;
import app.network.PortBinding;
import app.network.PortListener;
import app.network.PortService;
import app.network.PortTable;
import app.network.ServerRegistry;
import app.playback.PeriodEventDispatcher;
import app.playback.PlaybackEventCollector;
import app.preview.SurfaceRequestCallback;
import app.preview.SurfaceViewPreview;
import app.racing.ConnectionRegistrar;
import app.racing.ServerIDManager;
import app.runner.CallbackRunnable;
import app.surface.ShaderSurfaceProcessor;
import app.surface.SurfaceLink;
import app.task.Task;
import app.task.TaskCallback;
import app.task.TaskRunner;
import common.AnimatedPopupWindow;
import app.ui.PopupShower;
import app.ui.UiCallback;
import app.ui.UiExecutor;
import app.util.AppUtils;
import app.widget.BasePopupWindow;
import app.work.DispatchAdapter;
import app.work.PlayerHolder;

// Runs one of several small tasks, chosen by kind, on the captured objects.
public final class ChatFragmentRefresher implements Runnable {
    /**
     * Selects the case in run(). Kinds 0 to 20 have their own case, and any other value takes the
     * default.
     */
    public final int kind;

    /**
     * Receiver of the action, and its required type depends on kind: a SurfaceProcessor for 0, a
     * ServerIDManager for 14, a host:port String for 15.
     */
    public final Object owner;

    /**
     * The meaning of first and second also depends on kind. For kinds 0 and 20, first is the
     * runnable used when the processor is released and second is the one used otherwise.
     */
    public final Object first;

    public final Object second;

    public ChatFragmentRefresher(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
        // Declared before the switch but assigned only by kind 19, from the popup's content view.
        ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout = null;
        switch (kind) {

        // Exactly one of the two runnables runs. The released flag is read at the moment run()
        // executes, not when this object was built.
        case 0:
            if (((SurfaceProcessor) owner).released) {
                ((Runnable) first).run();
            } else {
                ((Runnable) second).run();
            }
                break;

        case 1:
            ((androidx.camera.camera2.internal.compat.e) owner).a
                    .onSurfacePrepared((CameraCaptureSession) first, (Surface) second);
                break;

        // When the previous value is not null, it goes to i before the new value goes to f. With a
        // null previous, only f is called.
        case 2: {
            d0_2 liveData = (h0_2) ((DispatchAdapter) owner).payload;
            w0_2 previous = (w0_2) first;
            if (previous != null) {
                liveData.i(previous);
            }
            liveData.f((w0_2) second);
                break;
        }

        // Any failure in this block is passed to initCallback.p and the executor is shut down
        // instead of propagating. This includes the RuntimeException thrown for a null config.
        case 3: {
            o_2 loader = (o_2) owner;
            com.bumptech.glide.d_2 initCallback = (com.bumptech.glide.d_2) first;
            ThreadPoolExecutor executor = (ThreadPoolExecutor) second;
            try {
                androidx.emoji2.text.h_2 config = AppUtils.createEmojiConfig(loader.a);
                if (config == null) {
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
                w_2 metadataLoader = (w_2) config.b;
                // The executor is stored while holding the loader's d lock. Only after that is the
                // n_2 wrapper around the callback and executor handed to a.
                synchronized (metadataLoader.d) {
                    metadataLoader.f = executor;
                }
                ((androidx.emoji2.text.k_2) config.b).a(new n_2(initCallback, executor));
            } catch (Throwable t) {
                initCallback.p(t);
                executor.shutdown();
            }
                break;
        }

        // The tracker's queue is replaced with an immutable copy of the list from B0. For a queue
        // [A, B] with second C, A becomes the playing period and C the reading period. An empty
        // queue leaves both unchanged.
        case 4: {
            c1_2 playerImpl = (c1_2) owner;
            List queue = ((q2_2) first).B0();
            PlaybackEventCollector collector = playerImpl.c;
            t1_2 player = collector.player;
            // getClass() serves only as a null check: a null player throws NullPointerException
            // before the tracker is touched.
            player.getClass();
            PeriodQueueTracker tracker = collector.periodTracker;
            tracker.queue = ImmutableList.copyOf(queue);
            if (!queue.isEmpty()) {
                tracker.playingPeriodId = (PeriodId) queue.get(0);
                PeriodId readingPeriodId = (PeriodId) second;
                // Same null check: second must not be null whenever the queue is non-empty.
                readingPeriodId.getClass();
                tracker.readingPeriodId = readingPeriodId;
            }
            // The current period is computed only while it is unset, so an existing value survives
            // a queue update. updateTimelines runs in every case.
            if (tracker.currentPeriodId == null) {
                tracker.currentPeriodId = PeriodQueueTracker.findCurrentPeriodId(player,
                        (ImmutableList) tracker.queue, (PeriodId) tracker.playingPeriodId, (e2_2) tracker.period);
            }
            tracker.updateTimelines(((a0_2) player).q1());
                break;
        }

        // first is a Pair holding the Integer that becomes onDrmError's first argument and the
        // period id. second is the exception.
        case 5: {
            PlaybackEventCollector collector = ((l1_2) ((PlayerHolder) owner).player).h;
            Pair errorInfo = (Pair) first;
            collector.onDrmError((Integer) errorInfo.first, (PeriodId) errorInfo.second, (Exception) second);
                break;
        }

        // Kinds 6, 7 and 8 only reorder the captured values into the static helper's parameter
        // order. The owner goes last for 6 and 7 and first for 8.
        case 6: {
            ISyncConversationChatBack back = (ISyncConversationChatBack) second;
            ConversationManager manager = (ConversationManager) owner;
            ConversationManager.g((WKSyncChat) first, back, manager);
                break;
        }

        case 7: {
            ISyncChannelMsgBack back = (ISyncChannelMsgBack) second;
            MsgManager manager = (MsgManager) owner;
            MsgManager.d((WKSyncChannelMsg) first, back, manager);
                break;
        }

        case 8: {
            DispatchQueue queue = (DispatchQueue) second;
            DispatchQueuePool.b((DispatchQueuePool) owner, (Runnable) first, queue);
                break;
        }

        // Any earlier request is cancelled first. If the callback was flagged for invalidation,
        // the flag is cleared and the new request goes to c and i.a(null) instead of being kept,
        // so the following request takes the normal path.
        case 9: {
            SurfaceRequestCallback callback = ((SurfaceViewPreview) owner).surfaceCallback;
            callback.cancelPreviousRequest();
            boolean needToInvalidate = callback.needToInvalidate;
            a2_2 request = (a2_2) first;
            if (needToInvalidate) {
                callback.needToInvalidate = false;
                request.c();
                request.i.a(null);
            } else {
                // Otherwise the request, its listener and its resolution are stored and
                // surfaceProvided is reset before tryToComplete. When that returns false, the
                // holder is resized to the request, so a 1280x720 request calls setFixedSize(1280,
                // 720).
                callback.surfaceRequest = request;
                callback.notInUseListener = (SurfaceNotInUseListener) second;
                Size resolution = request.b;
                callback.targetSize = resolution;
                callback.surfaceProvided = false;
                if (!callback.tryToComplete()) {
                    b1_2.a("SurfaceViewImpl", "Wait for new Surface creation.");
                    callback.preview.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                }
            }
                break;
        }

        // Kinds 10 and 11 pass the dispatcher's window index and period id, together with the
        // event or error, to the captured listener.
        case 10: {
            PeriodEventDispatcher dispatcher = (PeriodEventDispatcher) owner;
            int windowIndex = dispatcher.windowIndex;
            Object listener = first;
            SourceEvent event = (SourceEvent) second;
            ((SourceEventListener) listener).onSourceEvent(windowIndex, (PeriodId) dispatcher.periodId, event);
                break;
        }

        case 11: {
            DrmEventDispatcher dispatcher = (DrmEventDispatcher) owner;
            int windowIndex = dispatcher.windowIndex;
            Object listener = first;
            Exception error = (Exception) second;
            ((DrmEventListener) listener).onDrmError(windowIndex, dispatcher.periodId, error);
                break;
        }

        // The binding is always named. Only when the endpoint has a service is its local port
        // mapped to that service and portsChanged set, and put replaces any service already stored
        // for that port. refresh() runs in both cases.
        case 12: {
            TargetHolder holder = ((PortListener) owner).targetHolder;
            String name = (String) first;
            PortBinding binding = (PortBinding) holder.target;
            binding.name = name;
            LocalEndpoint endpoint = (LocalEndpoint) second;
            PortService service = endpoint.getService();
            NetworkServer server = binding.server;
            if (service != null) {
                ServerRegistry registry = server.registry;
                int localPort = endpoint.getLocalPort();
                PortTable portTable = registry.portTable;
                portTable.servicesByPort.put(localPort, service);
                server.portsChanged = true;
            }
            server.refresh();
                break;
        }

        case 13: {
            kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a0_2 monitor =
                    (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a0_2) owner;
            Log.d("RequestMonitor",
                    "RequestListener " + (androidx.camera.camera2.internal.o_2) first + " done " + monitor);
            monitor.b.remove((androidx.concurrent.futures.k_2) second);
                break;
        }

        // Racing is marked as in progress and the start time recorded before any lookup. The
        // BootInfo carries the given id from the start, so it holds only that id when the URL list
        // is null or empty or when resolution throws.
        case 14: {
            BootInfoCallback callback = (BootInfoCallback) second;
            ServerIDManager manager = (ServerIDManager) owner;
            AtomicBoolean isRacing = manager.isRacing;
            Handler mainHandler = manager.mainHandler;
            isRacing.set(true);
            manager.racingStartTime.set(System.currentTimeMillis());
            BootInfo result = new BootInfo();
            String id = (String) first;
            result.setId(id);
            long startTime = System.currentTimeMillis();
            try {
                List<String> urlTemplates = AppUtils.resolveOssUrls();
                long dnsEndTime = System.currentTimeMillis();
                Logger2.info("ServerIDManager", "dns解析耗时：" + (dnsEndTime - startTime));
                if (urlTemplates != null && !urlTemplates.isEmpty()) {
                    Logger2.info("ServerIDManager", "dns解析出来的从oss获取节点信息地址数量：" + urlTemplates.size());
                    ArrayList<String> clientUrls = new ArrayList<>();
                    if (!urlTemplates.isEmpty()) {
                        // Each template gets the id through String.format, so a template
                        // "nodes/%s" with id 42 becomes "nodes/42". A template with no format
                        // specifier comes back unchanged.
                        for (String url : urlTemplates) {
                            clientUrls.add(String.format(url, id));
                        }
                    }
                    Logger2.info("ServerIDManager", "dns解析出来的从oss获取节点信息地址：" + urlTemplates.toString());
                    long startGetServerTime = System.currentTimeMillis();
                    ThreadPoolExecutor executor = manager.racingExecutor;
                    OssInfo ossInfo = ServerIDManager.fetchOssInfoFromFastestNode(executor, id, clientUrls);
                    Logger2.info("ServerIDManager", "获取节点信息总耗时：" + (System.currentTimeMillis() - startGetServerTime));
                    result.setOssInfo(ossInfo);
                    // Node URLs are resolved only when the fetch returned info whose id exists and
                    // whose endpoint list is not null. Otherwise the result keeps the ossInfo as
                    // fetched, which may be null.
                    if (ossInfo != null && ossInfo.isIdExist() && ossInfo.getEndpoints() != null) {
                        ServerIDManager.resolveNodeUrls(ossInfo, executor, result);
                    }
                }
            } finally {
                // The finally block clears the racing flag and posts g_2(24, callback, result) to
                // the main handler in every outcome. The callback therefore gets a BootInfo even
                // when an exception is still propagating.
                Logger2.info("ServerIDManager", "竞速完成开始回调");
                isRacing.set(false);
                Logger2.info("ServerIDManager", "竞速总耗时：" + (System.currentTimeMillis() - startTime));
                mainHandler.post(new g_2(24, callback, result));
            }
                break;
        }

        // The owner string is split at ':' into host and port. The registrar given to the
        // connection receives the shared map, this address and the results queue.
        case 15: {
            String address = (String) owner;
            ConcurrentHashMap connections = (ConcurrentHashMap) first;
            ArrayBlockingQueue results = (ArrayBlockingQueue) second;
            try {
                String[] parts = address.split(":");
                new NonBlockingConnection(parts[0], Integer.parseInt(parts[1]),
                        new ConnectionRegistrar(connections, address, results));
            } catch (Exception e) {
                Logger2.error("ServerIDManager", address + " 连接创建失败");
            }
                break;
        }

        // The task runs first, on the current thread. The kind 6 callback runnable is created and
        // passed to w with 0L only if the task returns normally. Otherwise the exception
        // propagates and the callback is skipped.
        case 16: {
            TaskRunner runner = (TaskRunner) owner;
            ((Task) first).run();
            kotlin.collections.a0_2.w(new CallbackRunnable(6, runner, (TaskCallback) second), 0L);
                break;
        }

        // Same order as kind 16, except that the kind 7 callback runnable is posted through
        // UiExecutor.
        case 17: {
            TaskRunner runner = (TaskRunner) owner;
            ((Runnable) first).run();
            UiExecutor.post(new CallbackRunnable(7, runner, (UiCallback) second));
                break;
        }

        // Focus is requested before the keyboard is shown, and second must be a Context.
        // SHOW_FORCED asks for the keyboard to stay open until it is explicitly hidden.
        case 18: {
            View editText = (EditText) first;
            editText.requestFocus();
            editText.setFocusableInTouchMode(true);
            ((InputMethodManager) ((Context) second).getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                break;
        }

        // Nothing happens when the shower has no popup. The entry animation is built only when
        // animation is enabled and no animator exists yet, so showing again while one is set does
        // not restart it. The popup is shown in either case.
        case 19: {
            PopupShower shower = (PopupShower) owner;
            AnimatedPopupWindow popup = shower.popup;
            if (popup != null) {
                if (popup.animationEnabled && popup.windowAnimator == null) {
                    ViewGroup contentView = (ViewGroup) popup.getContentView();
                    // The layout is either the content view itself or one of its direct children.
                    // If several children match, the last one wins.
                    if (contentView instanceof ActionBarPopupWindow.ActionBarPopupWindowLayout) {
                        popupLayout = (ActionBarPopupWindow.ActionBarPopupWindowLayout) contentView;
                    } else {
                        for (int i = 0; i < contentView.getChildCount(); i++) {
                            if (contentView.getChildAt(i) instanceof ActionBarPopupWindow.ActionBarPopupWindowLayout) {
                                popupLayout = (ActionBarPopupWindow.ActionBarPopupWindowLayout) contentView.getChildAt(i);
                            }
                        }
                    }
                    popupLayout.setTranslationY(0.0F);
                    float finalScaleY = 1.0F;
                    popupLayout.setAlpha(1.0F);
                    popupLayout.setPivotX(popupLayout.getMeasuredWidth());
                    popupLayout.setPivotY(0.0F);
                    // Every item starts transparent, and positions maps each visible child to its
                    // rank among visible ones. With items visible, gone and visible, the ranks are
                    // 0 and 1 and visibleCount ends at 2.
                    int itemsCount = popupLayout.getItemsCount();
                    HashMap positions = popupLayout.positions;
                    positions.clear();
                    int visibleCount = 0;
                    for (int i = 0; i < itemsCount; i++) {
                        View child = popupLayout.itemsContainer.getChildAt(i);
                        child.setAlpha(0.0F);
                        if (child.getVisibility() == View.VISIBLE) {
                            positions.put(child, visibleCount);
                            visibleCount++;
                        }
                    }
                    // Items are staged from the last index when the popup is shown from the
                    // bottom, and from index 0 otherwise.
                    if (popupLayout.shownFromBottom) {
                        popupLayout.lastStartedChild = itemsCount - 1;
                    } else {
                        popupLayout.lastStartedChild = 0;
                    }
                    // When a swipe-back view exists, its transforms are reset and the scale
                    // animates to the layout's current backScaleY instead of 1.
                    if (popupLayout.getSwipeBack() != null) {
                        popupLayout.getSwipeBack().invalidateTransforms();
                        finalScaleY = popupLayout.backScaleY;
                    }
                    popup.windowAnimator = new AnimatorSet();
                    popup.windowAnimator.playTogether(
                            ObjectAnimator.ofFloat(popupLayout, "backScaleY", 0.0F, finalScaleY),
                            ObjectAnimator.ofInt(popupLayout, "backAlpha", 0, 255));
                    // The duration is 150 ms plus 16 ms for each visible item, so 5 visible items
                    // give 230 ms.
                    popup.windowAnimator.setDuration(visibleCount * 16 + 150);
                    popup.windowAnimator.addListener(new ViewAnimatorListener(popup, 15));
                    popup.windowAnimator.start();
                }
                BasePopupWindow basePopup = shower.popup;
                // second holds x and y as floats, each rounded to the nearest int, so 10.5 becomes
                // 11. first is the anchor view.
                float[] location = (float[]) second;
                int x = Math.round(location[0]);
                int y = Math.round(location[1]);
                basePopup.showAtLocation((View) first, Gravity.START | Gravity.TOP, x, y);
            }
                break;
        }

        // Same choice as kind 0, but based on the ShaderSurfaceProcessor's released flag.
        case 20:
            if (((ShaderSurfaceProcessor) owner).released) {
                ((Runnable) first).run();
            } else {
                ((Runnable) second).run();
            }
                break;

        // Every kind not matched above ends here, including negative values and values above 20.
        default:
            ((top.zibin.luban.io.a_2) owner).B((SurfaceLink) first, (Map.Entry) second);
                break;

        }
        } catch (Throwable th) {
            // rethrow never returns. Its RuntimeException return type only lets this line be
            // written as a throw.
            throw rethrow(th);
        }
    }

    // Throws the given throwable unchanged, also when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
