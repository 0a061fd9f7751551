/*
 * Holds one wrapped object in `target` and acts as many unrelated callbacks, each method casting
 * `target` to the kind it needs. The kinds include a bit matrix for QR alignment-pattern search, a
 * category-to-endpoint-list map for a callback registry, an input stream for header byte reads, an
 * array of sequence loaders driven as one, DNS cache records, and several Android views that react
 * to window insets. Each constructor sets the `type` code, and `onError2`, `onSuccess`, `p` and
 * `toString` branch on it. A method may only be called on an instance whose `target` holds the
 * class it casts to; any other pairing fails with a ClassCastException.
 */
package app.dispatch2;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.b0_2;
import androidx.core.view.h1_2;
import androidx.core.view.n2_2;
import androidx.core.view.r2_2;

import audio.AudioAttributesApi29;
import audio.AudioAttributesApi32;
import audio.AudioAttributesSpec;
import audio.AudioRenderer;
import audio.EventRunnable;

import cache.ObjectFactory;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.chat.base.common.ChannelStateCallback;
import com.chat.base.entity.RTCModule;
import com.chat.base.entity.WKChannelState;
import com.chat.uikit.TabActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.j0_2;
import com.google.android.material.navigation.NavigationBarView;
import com.google.common.cache.u_2;
import com.google.common.reflect.w_2;
import com.google.zxing.NotFoundException;

import dns.DnsResponse;
import dns.DnsResult;
import dns.IpEntry;
import dns.IpRecord;
import dns.ServerStats;

import dnscache.CacheItem;
import dnscache.CacheRefresher;
import dnscache.DnsCache;

import dnsclient.DnsManager;

import endpoint.Callback2;
import endpoint.Endpoint;

import events.EventDispatcher;

import executor.JobExecutor;

import floatwindow.DeviceInfo;
import app.floatwindow.FixedFloatHelper;
import floatwindow.Logger;

import font.FontCallback;

import graphics.InsetsValues;

import holder.FloatWindowHolder;

import launcher.EnvelopeDialogLauncher;

import listener.ErrorCallback;

import loader.SequenceLoader;

import app.net.json.ResponseListener;

import padding.ViewPadding;

import app.net.json.ResultCallback;

import app.chat.ui3.ChatFragmentCallbacks;

import app.scanner.CallbackDispatcher;

import app.chat.ui.TabCallbacks;

import url.UrlBuilder;

import app.menu.ListUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatchHolder implements DisplayHelper, ObjectFactory, com.bumptech.glide.load.resource.bitmap.k_2, ResponseListener, b0_2, j0_2,
        com.google.android.material.button.a_2, FontCallback, androidx.appcompat.view.menu.m_2, com.google.common.base.r,
        SequenceLoader {
    /**
     * The wrapped object. Its runtime class decides which methods can be called. The constructors
     * that take only a code and a flag leave it null, and `registerEndpoint` then creates the
     * endpoint map on first use.
     */
    public Object target;
    /**
     * Selects branches in the int constructor, `onError2`, `onSuccess`, `p` and `toString`. It is
     * fixed at construction: 6 for the map copy, 1 for audio attributes, 28 for an activity,
     * otherwise whatever the caller passes.
     */
    public final int type;

    /**
     * Copies the pairs into a new HashMap and stores a read-only view of that copy, so later edits
     * to the source map are not seen through `target`.
     */
    public DispatchHolder(com.bumptech.glide.f_2 keyValuePairs) {
        this.type = 6;
        Map reducedMap = new HashMap(keyValuePairs.a);
        this.target = Collections.unmodifiableMap(reducedMap);
    }

    /**
     * Sets only the code. `target` stays null until something assigns it, for instance the lazy
     * map creation in `registerEndpoint`.
     */
    public DispatchHolder(int callbackRepeatCount, boolean isIndividualRefresh) {
        this.type = callbackRepeatCount;
    }

    /**
     * Wraps an object the caller already built, under a code the caller picks, so the matching
     * casts in later methods succeed.
     */
    public DispatchHolder(Object dispatcher, int callbackRepeatCount) {
        this.type = callbackRepeatCount;
        this.target = dispatcher;
    }

    /**
     * The code picks the starting container. 5 gives a StringBuilder for `appendKeyValue` and
     * `toString`, 14 a SparseArray, 25 the CacheRefresher that `buildCacheEntry` casts to, and any
     * other value an empty HashSet.
     */
    public DispatchHolder(int callbackRepeatCount) {
        this.type = callbackRepeatCount;
        switch (callbackRepeatCount) {
            case 5:
                target = new StringBuilder();
                return;
            case 14:
                target = new SparseArray<>();
                return;
            case 25:
                target = new CacheRefresher();
                List list = new CopyOnWriteArrayList();
                ErrorCallback listener = new ErrorCallback(21);
                list.add(listener);
                return;
            default:
                Set set = new HashSet();
                this.target = set;
        }
    }

    /**
     * Code 28 stores the activity as the target.
     */
    public DispatchHolder(Activity activity) {
        this.type = 28;
        final FixedFloatHelper sHelper = FloatWindowHolder.helper;
        this.target = activity;
    }

    /**
     * Code 1 stores a platform AudioAttributes built from the spec's content type, flags and
     * usage.
     */
    public DispatchHolder(AudioAttributesSpec spec) {
        this.type = 1;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(spec.contentType)
                .setFlags(spec.flags).setUsage(spec.usage);
        int sdkInt = DeviceInfo.sdkInt;
        // The capture-policy setter exists only from API 29, so older devices skip it.
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, spec.allowedCapturePolicy);
        }
        // Spatialization behavior exists only from API 32, so it is set only on those devices.
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder, spec.spatializationBehavior);
        }
        this.target = builder.build();
    }

    /**
     * Measures along the line between two finder-pattern centres in both directions, once from
     * each end. A measurement that found no black-white-black run comes back NaN and is dropped,
     * and the other alone is divided by 7. For example, runs of 70 and 72 pixels give 142 / 14 ≈
     * 10.14 pixels per module.
     */
    public float calculateModuleSizeEstimate(com.google.zxing.qrcode.detector.c_2 topLeft,
                                             com.google.zxing.qrcode.detector.c_2 topRight) {
        int tlX = (int) topLeft.a_3;
        int tlY = (int) topLeft.b;
        int trX = (int) topRight.a_3;
        int trY = (int) topRight.b;

        float moduleSizeEst1 = sizeOfBlackWhiteBlackRunBothWays(tlX, tlY, trX, trY);

        // The second run starts at the top-right centre and heads back toward top-left, so it
        // covers the other side of the pattern.
        float moduleSizeEst2 = sizeOfBlackWhiteBlackRunBothWays((int) topRight.a_3, trY, (int) topLeft.a_3, tlY);
        if (Float.isNaN(moduleSizeEst1)) {
            return moduleSizeEst2 / 7.0f;
        }
        if (Float.isNaN(moduleSizeEst2)) {
            return moduleSizeEst1 / 7.0f;
        }
        // Average them, and divide by 7 since we've counted the width of 3 black modules,
        // and 1 white and 1 black module on either side. Ergo, divide sum by 14.
        return (moduleSizeEst1 + moduleSizeEst2) / 14.0f;
    }

    /**
     * Searches a window of plus or minus `allowance` around the estimated centre, clipped to the
     * image, whose width is `image.c` and height `image.d`. If the window is narrower or shorter
     * than three modules, it throws NotFoundException before any scanning. Example: a module size
     * of 4 and a factor of 4 give an allowance of 16, so an estimate at x = 10 yields a window
     * from x = 0 to 26, which is 26 wide and passes the 12-pixel minimum.
     */
    public com.google.zxing.qrcode.detector.a_2 findAlignmentPattern(float overallEstModuleSize,
                                                                   float allowanceFactor, int estAlignmentX, int estAlignmentY) throws NotFoundException {
        int allowance = (int) (allowanceFactor * overallEstModuleSize);
        int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
        kc.b_2 image = (kc.b_2) this.target;
        int searchWidth = Math.min(image.c - 1, estAlignmentX + allowance) - alignmentAreaLeftX;
        float minSearchSize = 3.0f * overallEstModuleSize;
        if (searchWidth < minSearchSize) {
            throw NotFoundException.getNotFoundInstance();
        }

        int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
        int searchHeight = Math.min(image.d - 1, estAlignmentY + allowance) - alignmentAreaTopY;
        if (searchHeight < minSearchSize) {
            throw NotFoundException.getNotFoundInstance();
        }

        com.google.zxing.qrcode.detector.b_2 finder = new com.google.zxing.qrcode.detector.b_2(
                (kc.b_2) this.target, alignmentAreaLeftX, alignmentAreaTopY, searchWidth, searchHeight,
                overallEstModuleSize);
        // The finder's start column, width, height and top row bound the scan. `middleI` is the
        // window's centre row.
        int startX = finder.c;
        int maxJ = finder.e + startX;
        int height = finder.f;
        int middleI = height / 2 + finder.d;

        // We are looking for black/white/black modules in 1:1:1 ratio;
        // this tracks the number of black/white/black modules seen so far
        int[] stateCount = new int[3];
        com.google.zxing.qrcode.detector.a_2 confirmed;
        for (int iGen = 0; iGen < height; iGen++) {
            // Search from middle outwards
            int i = ((iGen & 0x01) == 0 ? ((iGen + 1) / 2) : -((iGen + 1) / 2)) + middleI;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            // Burn off leading white pixels before anything else
            int j = startX;
            kc.b_2 finderImage = finder.a;
            // The first pixel counted is always one for which `c` is true. This loop skips leading
            // pixels where it is false.
            while (j < maxJ && !finderImage.c(j, i)) {
                j++;
            }
            int currentState = 0;
            for (; j < maxJ; j++) {
                if (finderImage.c(j, i)) {
                    // In the counting loop, state 1 counts pixels where `c` is true and states 0
                    // and 2 count the others.
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else {
                        if (currentState == 2) {
                            // A pixel where `c` is true after state 2 closes a full three-run
                            // window. The finder's ratio check decides whether it is worth handing
                            // to its confirm step.
                            if (finder.a(stateCount)) {
                                confirmed = finder.b(i, j, stateCount);
                                if (confirmed != null) {
                                    return confirmed;
                                }
                            }
                            // Whether or not the candidate was confirmed, the trailing run becomes
                            // the new leading run and this pixel starts a new middle run.
                            // Overlapping windows are therefore still tested.
                            stateCount[0] = stateCount[2];
                            stateCount[1] = 1;
                            stateCount[2] = 0;
                            currentState = 1;
                        } else {
                            stateCount[++currentState]++;
                        }
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A window still open at the row's end is checked too, with `maxJ` as its end column.
            if (finder.a(stateCount)) {
                confirmed = finder.b(i, maxJ, stateCount);
                if (confirmed != null) {
                    return confirmed;
                }
            }
        }

        // Hmm, nothing we saw was observed and confirmed twice. If we had
        // any guess at all, return it.
        ArrayList possibleCenters = finder.b;
        if (possibleCenters.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        confirmed = (com.google.zxing.qrcode.detector.a_2) possibleCenters.get(0);
        return confirmed;
    }

    /**
     * Walks every category. Within each list it scans from the end and stops at the first endpoint
     * whose sid matches, but it keeps going through later categories, so a match found later in
     * map iteration replaces an earlier one. When the match has a callback, it returns the
     * callback's result. Otherwise it returns the endpoint itself, or null when nothing matched.
     */
    public Object invokeEndpointBySid(Object args, String event) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.target;
        Endpoint endpoint = null;
        Iterator it = concurrentHashMap.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            List lists = (List) concurrentHashMap.get(key);
            if (ListUtils.isNotEmpty(lists)) {
                for (int i = lists.size() - 1; i >= 0; i--) {
                    if (((Endpoint) lists.get(i)).sid.equals(event)) {
                        endpoint = (Endpoint) lists.get(i);
                        break;
                    }
                }
            }
        }

        if (endpoint != null && endpoint.callback != null) {
            return endpoint.callback.invoke(args);
        }

        return endpoint;
    }

    /**
     * Returns null when the map is null or empty or lacks the category. It returns an empty list
     * when the category's list is null or empty. Otherwise it sorts the stored list in place by
     * Endpoint's own ordering, calls each callback with the same argument, and keeps only non-null
     * results in that order.
     */
    public ArrayList invokeEndpointsByCategory(Object jsonObj, String category) {
        ConcurrentHashMap endpoints = (ConcurrentHashMap) this.target;
        if (endpoints != null && endpoints.size() > 0 && endpoints.containsKey(category)) {
            ArrayList backData = new ArrayList();
            List endpoints1 = (List) endpoints.get(category);
            if (endpoints1 != null && endpoints1.size() > 0) {
                Collections.sort(endpoints1);
                for (int i = 0; i < endpoints1.size(); i++) {
                    Object data = ((Endpoint) endpoints1.get(i)).callback.invoke(jsonObj);
                    if (data != null) {
                        backData.add(data);
                    }
                }
            }
            return backData;
        }

        return null;
    }

    /**
     * Logs the failure, then posts it to the renderer's event handler as an EventRunnable with
     * code 6. With no handler, the error is only logged.
     */
    public void onAudioSinkError(Exception error) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", error);
        EventDispatcher eventDispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            handler.post(new EventRunnable(eventDispatcher, error, 6));
        }
    }

    /**
     * Adds an endpoint to a category's list unless that list already holds a non-empty sid equal
     * to this one. A repeat register is therefore a no-op within one category, but it is not
     * checked across categories. A null or empty sid skips the duplicate check, so such endpoints
     * can be added many times.
     */
    public void registerEndpoint(String sid, String category, int sort, Callback2 callbackUi) {
        Log.d("EndpointManager", String.format("register sid:%s category:%s sort:%d", sid, category, Integer.valueOf(sort)));

        // Creates the map on first registration, so an instance built without a target can still
        // be used as a registry.
        if (target == null) {
            target = new ConcurrentHashMap();
        }

        boolean z = ((ConcurrentHashMap) target).containsKey(category);
        Log.d("EndpointManager", "register: 是否包含category:" + z);
        List<Endpoint> endpoints;
        if (z) {
            endpoints = (List<Endpoint>) ((ConcurrentHashMap) target).get(category);
            Log.d("EndpointManager", "register: 获取到的endpoints是否为null");
            // A category key mapped to a null list is treated like a missing category.
            if (endpoints == null) {
                endpoints = new ArrayList();
            }
        } else {
            endpoints = new ArrayList<Endpoint>();
        }

        Iterator<Endpoint> it = endpoints.iterator();
        while (it.hasNext()) {
            Endpoint existing = it.next();
            if (!TextUtils.isEmpty(sid) && sid.equals(existing.sid)) {
                Log.d("EndpointManager", "register: 已经存在相同sid的Endpoint对象，不添加重复数据");
                return;
            }
        }

        Endpoint endpoint = new Endpoint();
        endpoint.sid = sid;
        endpoint.sort = sort;
        endpoint.callback = callbackUi;
        endpoints.add(endpoint);
        ((ConcurrentHashMap) target).put(category, endpoints);
    }

    /**
     * Removes, per category, the last endpoint whose sid matches, so at most one per category. A
     * category whose list becomes empty is removed entirely. Lists that were already empty are
     * skipped and stay in the map. Removing keys while iterating is allowed here because
     * ConcurrentHashMap iterators tolerate concurrent changes.
     */
    public void unregisterEndpoint(String sid) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.target;
        Iterator it = concurrentHashMap.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            List list = (List) concurrentHashMap.get(key);
            if (ListUtils.isNotEmpty(list)) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (((Endpoint) list.get(i)).sid.equals(sid)) {
                        list.remove(i);
                        break;
                    }
                }
                if (ListUtils.isEmpty(list)) {
                    concurrentHashMap.remove(key);
                } else {
                    concurrentHashMap.put(key, list);
                }
            }
        }
    }

    /** The sids registered in a category, in their sort order (empty when none). */
    public List<String> sidsOf(String category) {
        List<String> sids = new ArrayList<>();
        // An instance whose registry has never been created returns an empty list instead of
        // failing.
        List<Endpoint> list = target == null ? null : (List<Endpoint>) ((ConcurrentHashMap) target).get(category);
        if (list == null) return sids;
        // Sorting a copy leaves the stored list's order untouched, unlike
        // `invokeEndpointsByCategory`, which sorts in place.
        List<Endpoint> sorted = new ArrayList<>(list);
        Collections.sort(sorted);
        for (Endpoint e : sorted) sids.add(e.sid);
        return sids;
    }

    /**
     * Registers under the empty-string category with sort 0. Such endpoints are reached through
     * `invokeEndpointsByCategory("")` or by sid.
     */
    public void registerEndpointDefault(String sid, Callback2 m) {
        registerEndpoint(sid, "", 0, m);
    }

    /**
     * Walks the pixel line from the start point, counting through a run where `c` is true, then
     * one where it is false, then one where it is true again. It returns the distance from the
     * start to the first pixel after that third run. Example: a horizontal line from x = 0 to 20
     * in which x 0–6 and 14–20 are set and x 7–13 are not ends in state 2 without hitting a fourth
     * run, so the distance is taken from (21, 0) to (0, 0).
     */
    public float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY) {
        // Mild variant of Bresenham's algorithm
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        // For steep lines the axes are swapped so x always advances by one per step. `realX` and
        // `realY` undo the swap when pixels are read.
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Bresenham error term: starting at −dx/2 and adding dy each step moves y one pixel
        // whenever the accumulated slope passes half a pixel.
        int error = -dx / 2;
        int xstep = fromX < toX ? 1 : -1;
        int ystep = fromY < toY ? 1 : -1;

        // In black pixels, looking for white, first or second time.
        int state = 0;
        // Loop up until x == toX, but not beyond
        int xLimit = toX + xstep;
        for (int x = fromX, y = fromY; x != xLimit; x += xstep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;

            // Does current pixel mean we have moved white to black or vice versa?
            // Scanning black in state 0,2 and white in state 1, so if we find the wrong
            // color, advance to next state or end if we are in state 2 already
            if ((state == 1) == ((kc.b_2) this.target).c(realX, realY)) {
                if (state == 2) {
                    return EnvelopeDialogLauncher.distance(x, y, fromX, fromY);
                }
                state++;
            }

            error += dy;
            if (error > 0) {
                // Once y has reached its end row, a further y step would leave the segment, so the
                // scan stops.
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        // Found black-white-black; give the benefit of the doubt that the next pixel outside the image
        // is "white" so this last point at (toX+xStep,toY) is the right ending.
        if (state == 2) {
            return EnvelopeDialogLauncher.distance(toX + xstep, toY, fromX, fromY);
        }
        // else we didn't find even black-white-black; no estimate is really possible
        return Float.NaN;
    }

    /**
     * Measures the black-white-black run from the start point towards the end point and
     * the opposite way, clipped to the image, and adds both.
     */
    public float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY, int toX, int toY) {

        float result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);

        // Now count other way -- don't run off image though of course
        kc.b_2 image = (kc.b_2) this.target;
        float scale;
        // The opposite end mirrors the target through the start point: 2·fromX − toX. If that
        // falls off the image, x is clipped and `scale` records the fraction kept. Example: from
        // 10 toward 40 gives −20, so scale = 10 / 30 ≈ 0.33 and x becomes 0.
        int otherToX = fromX - (toX - fromX);
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= image.c) {
            scale = (float) (image.c - 1 - fromX) / (otherToX - fromX);
            otherToX = image.c - 1;
        } else {
            scale = 1.0f;
        }
        float fromYf = fromY;
        // The y extent is shrunk by the same factor as x so the mirrored line keeps its direction.
        int otherToY = (int) (fromYf - (toY - fromY) * scale);

        // The scale is reset, so it only reflects clipping in y. When y is not clipped, it stays 1
        // and leaves the already clipped x alone.
        scale = 1.0f;
        if (otherToY < 0) {
            scale = fromYf / (fromY - otherToY);
            otherToY = 0;
        } else if (otherToY >= image.d) {
            scale = (float) (image.d - 1 - fromY) / (otherToY - fromY);
            otherToY = image.d - 1;
        }
        // When y was clipped, x is pulled toward the start by the same factor, again keeping the
        // slope.
        otherToX = (int) ((otherToX - fromX) * scale + fromX);

        // Middle pixel is counted in both runs; subtract 1
        return sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY) + result - 1.0f;
    }

    @Override
    public Object create() {
        // Each call builds a new engine job from the factory's four executors and the remaining
        // factory fields. Nothing is pooled here.
        com.bumptech.glide.load.engine.l_2 jobFactory = (com.bumptech.glide.load.engine.l_2) this.target;
        com.bumptech.glide.load.engine.r engineJob = new com.bumptech.glide.load.engine.r((JobExecutor) jobFactory.c,
                (JobExecutor) jobFactory.d, (JobExecutor) jobFactory.e, (JobExecutor) jobFactory.f,
                (com.bumptech.glide.load.engine.n_2) jobFactory.g, (com.bumptech.glide.load.engine.n_2) jobFactory.p,
                (w_2) jobFactory.r);
        return engineJob;
    }

    @Override
    public Object apply_2(Object input) {
        ((u_2) this.target).d.m(input);
        return input;
    }

    @Override
    public boolean isLoading() {
        // True as soon as any wrapped loader is loading. An empty array gives false.
        for (SequenceLoader loader : (SequenceLoader[]) this.target) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public r2_2 d(View view, r2_2 insets, ViewPadding initialPadding) {
        // Copies up to three inset values onto the bar, each only when its own flag field (y, z,
        // A) is set. The name `isRtlLayout` just means the value from `insets.b()` differed from
        // the stored H. Only a change in H or G cancels the non-null objects in f and e and calls
        // m then l. The insets are returned untouched, so they still reach other consumers.
        BottomAppBar v1 = (BottomAppBar) this.target;
        if (v1.y) {
            v1.F = insets.a();
        }
        boolean changed = false;
        boolean isRtlLayout = false;

        if (v1.z) {
            isRtlLayout = v1.H != insets.b();
            v1.H = insets.b();
        }

        if (v1.A) {
            int prevRight = v1.G;
            changed = prevRight != insets.c();
            v1.G = insets.c();
        }

        if (isRtlLayout || changed) {
            if (v1.f != null) {
                v1.f.cancel();
            }
            if (v1.e != null) {
                v1.e.cancel();
            }
            v1.m();
            v1.l();
        }
        return insets;
    }

    @Override
    public long getNextLoadPositionUs() {
        SequenceLoader[] bartenders = (SequenceLoader[]) target;
        long min = Long.MAX_VALUE;
        for (SequenceLoader loader : bartenders) {
            long next = loader.getNextLoadPositionUs();
            if (next != Long.MIN_VALUE) {
                min = Math.min(min, next);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public void register(CallbackDispatcher target) {
        // The parameter shadows the field, hence `this.target`. The dispatcher receives the
        // current default display at once, without waiting for a later change.
        WindowManager windowManager1 = (WindowManager) this.target;
        target.onDisplayChanged(windowManager1.getDefaultDisplay());
    }

    @Override
    public int h() throws IOException {
        // Java evaluates operands left to right, so the first byte read becomes the high byte.
        // Bytes 0xFF then 0xD8 give 0xFFD8.
        return m() << 8 | m();
    }

    @Override
    public void applyFont(Typeface typeface) {
        com.google.android.material.internal.c_2 textHelper = (com.google.android.material.internal.c_2) this.target;
        // `i(false)` runs only when `m` reports true for this typeface.
        if (textHelper.m(typeface)) {
            textHelper.i(false);
        }
    }

    @Override
    public short m() throws IOException {
        // End of stream is turned into EndOfFileException rather than returned as −1. Callers such
        // as `h` therefore always combine real byte values in the range 0–255.
        int readByte = ((InputStream) this.target).read();
        if (readByte == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return (short) readByte;
    }

    @Override
    public boolean continueLoading(long j) {
        boolean changed = false;
        while (true) {
            long min = getNextLoadPositionUs();
            if (min == Long.MIN_VALUE) {
                return changed;
            }
            SequenceLoader[] bartenders = (SequenceLoader[]) target;
            boolean bartenderChanged = false;
            for (SequenceLoader bartender : bartenders) {
                long next = bartender.getNextLoadPositionUs();
                if (next == min || (next != Long.MIN_VALUE && next <= j)) {
                    bartenderChanged |= bartender.continueLoading(j);
                }
            }
            changed |= bartenderChanged;
            if (!bartenderChanged) {
                return changed;
            }
        }
    }

    @Override
    public void onError2(int i, String str) {
        // Code 10 reports a null channel state. Every other code reports the error code to the RTC
        // callback with no module.
        switch (this.type) {
            case 10:
                ChannelStateCallback stateCallback = (ChannelStateCallback) this.target;
                stateCallback.onChannelState(null);
                break;
            default:
                ChatFragmentCallbacks rTCCallBack = (ChatFragmentCallbacks) this.target;
                rTCCallBack.onRtcResult(i, null);
                break;
        }
    }

    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.o_2 menu, MenuItem menuItem) {
        int i2 = NavigationBarView.p;
        // Returns false when the navigation view's g field is null. Otherwise the cast to
        // TabCallbacks must hold, and the result is the negation of what
        // `TabActivity.onTabItemSelected` returns.
        com.google.android.material.navigation.i_2 g = ((NavigationBarView) this.target).g;
        return g != null && !TabActivity.onTabItemSelected(((TabCallbacks) g).activity, menuItem);
    }

    @Override
    public void onMenuModeChange(androidx.appcompat.view.menu.o_2 menu) {

    }

    @Override
    public void onSuccess(Object rtcModule) {
        // Code 10 expects a WKChannelState and every other code an RTCModule, reported with status
        // 200. A payload of the wrong class fails the cast.
        switch (this.type) {
            case 10:
                ChannelStateCallback wKChannelStateListener = (ChannelStateCallback) this.target;
                wKChannelStateListener.onChannelState((WKChannelState) rtcModule);
                break;
            default:
                ChatFragmentCallbacks rTCCallBack = (ChatFragmentCallbacks) this.target;
                rTCCallBack.onRtcResult(200, (RTCModule) rtcModule);
                break;
        }
    }

    @Override
    public r2_2 p(View view, r2_2 insets) {
        // Code 15 targets a CollapsingToolbarLayout. Every other code treats the target as a
        // ScrimInsetsFrameLayout.
        switch (this.type) {
            case 15:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;

                WeakHashMap weakHashMap = h1_2.a;
                // The toolbar keeps the insets only while it fits system windows; otherwise it
                // stores null.
                r2_2 newInsets = collapsingToolbarLayout.getFitsSystemWindows()
                        ? insets
                        : null;
                // Comparing first means layout is requested only when the stored insets actually
                // change, not on every dispatch.
                if (!Objects.equals(collapsingToolbarLayout.N, newInsets)) {
                    collapsingToolbarLayout.N = newInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                return insets.a.c();
            default:
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
                // The Rect is created once and reused on later dispatches.
                if (scrimInsetsFrameLayout.d == null) {
                    scrimInsetsFrameLayout.d = new Rect();
                }
                scrimInsetsFrameLayout.d.set(insets.b(), insets.d(), insets.c(),
                        insets.a());
                scrimInsetsFrameLayout.e(insets);
                n2_2 insetsImpl = insets.a;
                // The view is marked as not drawing when `j()` equals `InsetsValues.NONE` or its c
                // field is null.
                scrimInsetsFrameLayout.setWillNotDraw(insetsImpl
                        .j().equals(InsetsValues.NONE) ||
                        scrimInsetsFrameLayout.c == null);
                WeakHashMap weakHashMap2 = h1_2.a;
                // Schedules a redraw on the next animation frame so the new insets show.
                scrimInsetsFrameLayout.postInvalidateOnAnimation();
                return insetsImpl.c();
        }
    }

    @Override
    public void unregister() {
    }

    @Override
    public int s(int i1, byte[] tmp) throws IOException {
        int byteIndex = 0;
        int readCount = 0;
        while (byteIndex < i1) {
            readCount = ((InputStream) this.target).read(tmp, byteIndex, i1 - byteIndex);
            if (readCount == -1) {
                break;
            }
            byteIndex += readCount;
        }
        if (byteIndex == 0 && readCount == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return byteIndex;
    }

    @Override
    public long skip(long n1) throws IOException {
        // A negative request skips nothing.
        if (n1 < 0) {
            return 0L;
        }
        long count = n1;
        while (count > 0) {
            // InputStream.skip may return 0 before the end of the stream, so a single read() tells
            // a stall from the true end. A successful read counts as one byte skipped. The result
            // is the number of bytes actually passed over.
            long skipped = ((InputStream) this.target).skip(count);
            if (skipped > 0) {
                count -= skipped;
            } else if (((InputStream) this.target).read() == -1) {
                break;
            } else {
                count--;
            }
        }
        return n1 - count;
    }

    @Override
    public String toString() {
        // Code 5 returns the text built up by `appendKeyValue`.
        switch (this.type) {
            case 5:
                return ((StringBuilder) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public long getBufferedPositionUs() {
        // Same minimum rule as `getNextLoadPositionUs`, applied to buffered positions.
        SequenceLoader[] bartenders = (SequenceLoader[]) target;
        long min = Long.MAX_VALUE;
        for (SequenceLoader loader : bartenders) {
            long buffered = loader.getBufferedPositionUs();
            if (buffered != Long.MIN_VALUE) {
                min = Math.min(min, buffered);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public void reevaluateBuffer(long j) {
        // Forwarded to each loader with the same position.
        SequenceLoader[] bartenders = (SequenceLoader[]) target;
        for (SequenceLoader loader : bartenders) {
            loader.reevaluateBuffer(j);
        }
    }

    /**
     * Returns null when there are no records. Otherwise it builds a result whose ttl is the
     * largest record ttl with a floor of 60 seconds: ttls 30 and 120 give 120, and 30 alone gives
     * 60. Null records are skipped. Records with an empty ip still raise the ttl but add no entry.
     * Every entry gets port 80 and a response time of 9999.
     */
    public DnsResult buildCacheEntry(DnsResponse entry) {
        if (entry.records == null || entry.records.length == 0) {
            return null;
        }

        String queryType = entry.queryType;
        String host = entry.host;
        String dnsId = entry.dnsId;
        DnsResult cacheEntry = new DnsResult();
        cacheEntry.ttl = 0;
        cacheEntry.queryTime = 0L;
        String ipv6 = "";
        cacheEntry.ips = "";
        cacheEntry.ipList = null;
        cacheEntry.queryType = queryType;
        cacheEntry.dnsId = dnsId;
        cacheEntry.host = host;
        cacheEntry.level = entry.level;
        cacheEntry.dnsServer = entry.dnsServer;
        cacheEntry.serverStats = entry.serverStats;
        // This nanoTime stamp is what `getCachedEntry` measures the entry's age against.
        cacheEntry.queryTime = System.nanoTime();
        cacheEntry.ipList = new CopyOnWriteArrayList<>();
        boolean initialized = DnsManager.initialized;

        int maxTtl = 60;
        for (IpRecord ipRecord : entry.records) {
            if (ipRecord != null) {
                maxTtl = Math.max(maxTtl, ipRecord.ttl);
                if (!TextUtils.isEmpty(ipRecord.ip)) {
                    IpEntry ipEntry = new IpEntry();
                    ipEntry.responseTime = 0.0F;
                    ipEntry.ip = ipRecord.ip;
                    ipEntry.ttl = ipRecord.ttl;
                    ipEntry.port = 80;
                    // Each IP is appended with a ";" after it, which the trim below removes once
                    // all records are done.
                    ipv6 = android.support.v4.media.session.f_2.t(com.google.common.base.c_2.o(ipv6), ipEntry.ip, ";");

                    boolean b = DnsManager.initialized;
                    ipEntry.responseTime = 9999;
                    cacheEntry.ipList.add(ipEntry);
                }
            }
        }
        cacheEntry.ttl = maxTtl;
        // Drop the trailing separator
        if (ipv6.length() > 1) {
            cacheEntry.ips = ipv6.substring(0, ipv6.length() - 1);
        }

        if (cacheEntry.ipList != null && !cacheEntry.ipList.isEmpty()) {
            boolean b = DnsManager.initialized;
        }

        ((CacheRefresher) target).getClass();

        try {
            boolean b = DnsManager.initialized;
        } catch (Exception | Error e2) {
        }

        // The cache key comes from dnsId, host and query type. `getCachedEntry` builds its key
        // from the same three positions.
        String url = UrlBuilder.build(dnsId, cacheEntry.host, entry.queryType);
        String dnssvr = cacheEntry.dnsServer;
        // A result from any named server other than "localDns" always replaces the cached one. A
        // "localDns" result is stored only when nothing is cached or the cached result also came
        // from "localDns", so it never displaces another server's answer. A result with an empty
        // server name is returned but not cached.
        if (!TextUtils.isEmpty(dnssvr) && !TextUtils.equals(dnssvr, "localDns")) {
            DnsCache.put(url, cacheEntry);
        } else if (!TextUtils.isEmpty(dnssvr) && TextUtils.equals(dnssvr, "localDns")) {
            // A local DNS result only replaces a cached result that also came from local DNS
            CacheItem oldCache = null;
            if (url != null) {
                ConcurrentHashMap entries = DnsCache.entries;
                CacheItem cached;
                if (entries != null && entries.size() > 0) {
                    cached = (CacheItem) entries.get(url);
                } else {
                    cached = null;
                }
                if (cached != null) {
                    oldCache = cached;
                }
            } else {
                ConcurrentHashMap entries = DnsCache.entries;
            }
            if (oldCache != null) {
                String oldDnsSvr = oldCache.result.dnsServer;
                if (!TextUtils.isEmpty(oldDnsSvr) && TextUtils.equals(oldDnsSvr, "localDns")) {
                    DnsCache.put(url, cacheEntry);
                }
            } else {
                DnsCache.put(url, cacheEntry);
            }
        }
        return cacheEntry;
    }

    /**
     * Returns null and starts initialization while the DNS manager is not yet initialized, so the
     * first lookups miss. Any exception or error also yields null, because `cachedEntry` is only
     * assigned after every check has passed.
     */
    public DnsResult getCachedEntry(String dns, String host, String keepStale) {
        DnsResult cachedEntry = null;
        try {
            if (!DnsManager.initialized) {
                DnsManager.getInstance().initialize();
                return null;
            }
            String cacheKey = UrlBuilder.build(dns, host, keepStale);
            System.nanoTime();
            CacheItem dnsCache;
            if (cacheKey != null) {
                ConcurrentHashMap concurrent = DnsCache.entries;
                if ((concurrent != null) && (concurrent.size() > 0)) {
                    dnsCache = (CacheItem) concurrent.get(cacheKey);
                } else {
                    dnsCache = null;
                }
            } else {
                ConcurrentHashMap concurrent = DnsCache.entries;
                dnsCache = null;
            }
            DnsResult result;
            if (dnsCache != null) {
                result = dnsCache.result;
            } else {
                result = null;
            }
            System.nanoTime();
            if (result != null && result.ipList != null) {
                // A hit with an IP list is touched in the cache.
                DnsCache.touch(cacheKey);
            }
            if (result != null) {
                // Age is whole seconds since `queryTime`, truncated. Example with ttl 60: at age
                // 85 the entry is 25 seconds past expiry, so it is returned while a new async
                // lookup starts. At age 95 it is 35 seconds past, so null is returned.
                if ((int) ((System.nanoTime() - result.queryTime) / 1E09) > result.ttl) {
                    // Expired: still served within 30 seconds of expiry while a new lookup runs
                    if ((int) ((System.nanoTime() - result.queryTime) / 1E09) - result.ttl < 30) {
                        DnsManager.getInstance().getClass();
                        DnsManager.resolveAsync(2, host, keepStale);
                        return result;
                    }
                    return cachedEntry;
                }
                int elapsed = (int) ((System.nanoTime() - result.queryTime) / 1E09);
                int ttl = result.ttl;
                // Close to expiry: refresh in the background
                if (ttl - elapsed < Math.max((int) (ttl * 0.1F), 1)) {
                    CacheRefresher.refresh(result);
                    DnsManager.getInstance().getClass();
                    DnsManager.resolveAsync(2, host, keepStale);
                    return result;
                }
            }
            cachedEntry = result;
        } catch (Exception | Error e1) {
        }
        return cachedEntry;
    }

    /**
     * Appends one line of the form value=key, with the value first, to the StringBuilder that type
     * 5 sets up.
     */
    public void appendKeyValue(Object jsonKey, String value) {
        String jsonData = value + "=" + jsonKey;
        ((StringBuilder) this.target).append(jsonData).append("\n");
    }

    /**
     * Ignores null results or results without server stats. Otherwise it adds one to the stats'
     * atomic hit counter and raises `maxLevel` to the highest level seen. Any exception or error
     * is swallowed, so this never fails the caller.
     */
    public void incrementHitCount(DnsResult result) {
        try {
            if (result == null || result.serverStats == null) {
                return;
            }
            ServerStats stats = result.serverStats;
            stats.hitCount.incrementAndGet();
            stats.maxLevel = Math.max(result.level, stats.maxLevel);
        } catch (Exception | Error e) {
        }
    }
}
