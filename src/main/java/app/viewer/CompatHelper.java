/*
 * Groups unrelated helpers behind many callback interfaces, with the type chosen at construction
 * deciding what several callbacks do. For type 6, apply_2 converts values to java.sql.Date; for
 * type 12 it tests constructors for a String parameter; for other types it returns the input
 * unchanged. onSuccess logs for type 17, ignores type 18 and otherwise stores synced message
 * extras. Static methods build a calendar item style, a lazily created shared instance, default
 * Glide options and a 50-entry cache, while instance methods pair UDP channels on adjacent ports
 * and keep a CardView's rounded background and padding in step.
 */
package app.viewer;

import actions.Action;
import cache.LruCache;
import callbacks.TaskCallback;
import cardview.RoundRectDrawable;
import cardview.RoundRectShadow;
import events.EventCallback;
import json.JsonScanner;
import app.media.DataSpec;
import media.MediaListener;
import results.ResultListener;
import rtp.DataChannel;
import rtp.DataChannelFactory;
import rtp.UdpDataChannel;
import sticker.ShapeModel;
import styling.MaterialResources;
import app.work.DispatchAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.window.extensions.layout.WindowLayoutComponent;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.util.s_2;
import com.bumptech.glide.load.engine.k_2;
import com.bumptech.glide.request.RequestOptions;
import com.chat.base.R;
import com.google.android.exoplayer2.upstream.UdpDataSource$UdpDataSourceException;
import com.google.android.material.R$styleable;
import com.google.common.base.r;
import com.lorvevan.wukongim.WKIM;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Shared helper whose behaviour is selected by {@code type}.
 */
public class CompatHelper implements MediaListener, androidx.profileinstaller.c_2, TaskCallback, com.alibaba.fastjson.util.i_2,
        com.bumptech.glide.manager.h_2, r, ResultListener,
        DataChannelFactory, EventCallback, Action {

    /**
     * Created with type 0 on the first getInstance call; the null check is repeated inside the
     * class lock so two threads racing on the first call do not both assign it.
     */
    public static CompatHelper instance;
    public final int type;

    public CompatHelper(int type) {
        this.type = type;
    }

    /**
     * Instances made by this constructor get type 4.
     */
    public CompatHelper(WindowLayoutComponent windowLayoutComponent, androidx.window.core.f_2 extensionVersionSupportVerifier) {
        this.type = 4;
        new ReentrantLock();
        new LinkedHashMap();
        new LinkedHashMap();
        new LinkedHashMap();
    }

    /**
     * styleResId must be non-zero. Reads the four inset dimensions, each defaulting to 0, into a
     * Rect, then the colors, stroke width and shape appearance, and returns a new type-11
     * instance.
     */
    public static CompatHelper createCalendarItemStyle(Context context, int styleResId) {
        androidx.core.util.d_2.a("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, R$styleable.MaterialCalendarItem);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetLeft, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetTop, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetRight, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, R$styleable.MaterialCalendarItem_itemFillColor);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, R$styleable.MaterialCalendarItem_itemTextColor);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, R$styleable.MaterialCalendarItem_itemStrokeColor);
        obtainStyledAttributes.getDimensionPixelSize(R$styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        ShapeModel.builder(context, obtainStyledAttributes.getResourceId(R$styleable.MaterialCalendarItem_itemShapeAppearance, 0), obtainStyledAttributes.getResourceId(R$styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // Recycling must follow the last attribute read, since a recycled TypedArray cannot be
        // read again; the Rect values used below were already copied out.
        obtainStyledAttributes.recycle();
        CompatHelper itemStyle = new CompatHelper(11);
        androidx.core.util.d_2.d(rect.left);
        androidx.core.util.d_2.d(rect.top);
        androidx.core.util.d_2.d(rect.right);
        androidx.core.util.d_2.d(rect.bottom);
        return itemStyle;
    }

    public static CompatHelper getInstance() {
        if (instance == null) {
            synchronized (CompatHelper.class) {
                if (instance == null) {
                    instance = new CompatHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Default Glide RequestOptions
     */
    public static RequestOptions defaultRequestOptions() {
        // A new RequestOptions is built on every call, so a caller that changes the returned
        // options does not affect other callers.
        int defaultViewBg = R.drawable.default_view_bg;
        return (RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().j(defaultViewBg))
                .u(defaultViewBg))
                .g(k_2.b);
    }

    public static LruCache createLruCache() {
        return new LruCache(50);
    }

    private final void logVerbose(int logLevel, String content) {
    }

    private final void logDebug(int logLevel, String content) {
    }

    private final void logInfo(int logLevel, String content) {
    }

    @Override
    public Object apply_2(Object value) {
        switch (type) {
            case 6: { // converts the value to a java.sql.Date
                Date date = null;
                if (value != null) {
                    // java.sql.Date is tested before java.util.Date because it is a subclass: a
                    // sql Date is returned as is, while other Dates and Calendars are rebuilt from
                    // epoch milliseconds.
                    if (value instanceof Date) {
                        date = (Date) value;
                    } else if (value instanceof java.util.Date) {
                        date = new Date(((java.util.Date) value).getTime());
                    } else if (value instanceof Calendar) {
                        date = new Date(((Calendar) value).getTimeInMillis());
                    } else {
                        long millis;
                        if (value instanceof BigDecimal) {
                            millis = s_2.c0((BigDecimal) value);
                        } else if (value instanceof Number) {
                            millis = ((Number) value).longValue();
                        } else {
                            // Types other than BigDecimal, Number or String leave millis at 0,
                            // which the check below turns into a JSONException.
                            millis = 0L;
                        }
                        if (value instanceof String) {
                            String text = (String) value;
                            // Empty text or a literal null or NULL string maps to a null Date
                            // rather than an error.
                            if (text.length() == 0 || "null".equals(text) || "NULL".equals(text)) {
                                return date;
                            }
                            if (s_2.W(text)) {
                                millis = Long.parseLong(text);
                            } else {
                                // Text that fails the s_2.W check is scanned as an ISO date, and a
                                // failed scan throws a JSONException naming the text.
                                JsonScanner scanner = new JsonScanner(text);
                                if (!scanner.scanIsoDate(false)) {
                                    throw new JSONException("can not cast to Timestamp, value : ".concat(text));
                                }
                                millis = scanner.calendar.getTime().getTime();
                            }
                        }
                        // Zero and negative values are rejected, so Long 1000 gives a Date one
                        // second after the epoch, while Long 0 throws.
                        if (millis <= 0L) {
                            throw new JSONException(android.support.v4.media.session.f_2.l(value,
                                    "can not cast to Date, value : "));
                        }
                        date = new Date(millis);
                    }
                }
                return date;
            }
            case 12: { // whether the constructor takes a String parameter
                Constructor<?> ctor = (Constructor<?>) value;
                // True when any parameter type is exactly String: a constructor taking (int,
                // String) gives true, a no-argument one false; a value that is not a Constructor
                // fails the cast.
                return Arrays.asList(ctor.getParameterTypes()).contains(String.class);
            }
            default:
                return value;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(Object value) {
    }

    @Override
    public void o0(int code, String message) {
    }

    @Override
    public void onSuccess(Object value) {
        switch (type) {
            case 17:
                Log.d("RTCLogger",
                        "RTCEngine onCallCancel 开始调用取消呼叫接口  取消接口调用成功");
                return;
            case 18:
                return;
            default:
                // Every type other than 17 and 18 expects a List here and hands it to the WKIM
                // conversation manager; a non-List value throws ClassCastException.
                List list = (List) value;
                WKIM.getInstance().getConversationManager().saveSyncMsgExtras(list);
                return;
        }
    }

    @Override
    public void c(int code, Serializable data) {}

    @Override
    public void f(com.bumptech.glide.manager.i_2 listener) {
    }

    @Override
    public void d(com.bumptech.glide.manager.i_2 listener) {
        listener.m();
    }

    // Returns the channel on the even port, linked to the channel on the adjacent odd port
    @Override
    public DataChannel createAndOpenDataChannel(int port) throws UdpDataSource$UdpDataSourceException {
        // The first channel gets a port-0 spec, and the second gets a spec for the port next to
        // the one the first actually reports, so the two form an even/odd couple.
        UdpDataChannel first = new UdpDataChannel();
        UdpDataChannel second = new UdpDataChannel();
        try {
            DataSpec spec = DataSpec.forUdpPort(0);
            first.dataSource.j(spec);
            int bound = first.getLocalPort();

            // With bound port 50001 (odd), the second channel uses 50000 and, being on the even
            // port, is returned with the first as its pairedChannel; with bound port 50000 the
            // second uses 50001 and the first is returned.
            boolean isEven = bound % 2 == 0;
            int otherPort = isEven ? bound + 1 : bound - 1;
            DataSpec spec2 = DataSpec.forUdpPort(otherPort);
            second.dataSource.j(spec2);

            if (isEven) {
                first.pairedChannel = second;
                return first;
            } else {
                second.pairedChannel = first;
                return second;
            }
        } catch (IOException e) {
            // Both channels go through the same helper call before the IOException is rethrown,
            // the second one too when the failure came before it got a spec.
            androidx.camera.core.impl.utils.e.c(first);
            androidx.camera.core.impl.utils.e.c(second);
            throw e;
        }
    }

    /**
     * payload must hold the RoundRectDrawable and aux the CardView. The drawable keeps the radius
     * in its padding field and is re-bounded and invalidated only when the radius or either
     * CardView flag changed, but padding is recomputed on every call.
     */
    public void setCornerRadius(DispatchAdapter holder, float radius) {
        RoundRectDrawable d = (RoundRectDrawable) holder.payload;
        CardView cv = (CardView) holder.aux;
        boolean useCompat = cv.getUseCompatPadding();
        boolean prevent = cv.getPreventCornerOverlap();
        if (radius != d.padding || d.insetForPadding != useCompat || d.insetForRadius != prevent) {
            d.padding = radius;
            d.insetForPadding = useCompat;
            d.insetForRadius = prevent;
            d.updateBounds(null);
            d.invalidateSelf();
        }
        updatePadding(holder);
    }

    public void updatePadding(DispatchAdapter holder) {
        // Without compat padding the card gets zero insets; otherwise each side is the calculated
        // shadow padding rounded up, so a horizontal value of 4.2 becomes 5 on both left and
        // right.
        if (!((CardView) holder.aux).getUseCompatPadding()) {
            holder.updateCardBounds(0, 0, 0, 0);
            return;
        }
        RoundRectDrawable d = (RoundRectDrawable) holder.payload;
        float r = d.padding;
        float a = d.radius;
        CardView cv = (CardView) holder.aux;
        int hPad = (int) Math.ceil(RoundRectShadow.calculateHorizontalPadding(r, a, cv.getPreventCornerOverlap()));
        int vPad = (int) Math.ceil(RoundRectShadow.calculateVerticalPadding(r, a, cv.getPreventCornerOverlap()));
        holder.updateCardBounds(hPad, vPad, hPad, vPad);
    }
}
