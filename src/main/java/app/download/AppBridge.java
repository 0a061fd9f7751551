/*
 * Implements many unrelated callbacks in one class: the int kind says which role an instance
 * plays, and the untyped fields state and target hold that role's objects, cast at each use. The
 * kind-0 role is a per-user download database kept as a process-wide singleton. getInstance opens
 * it, updateRow writes through it, and closeDatabase closes it and clears the static key so that
 * the next getInstance call rebuilds it. Other constructors fill state and target for gradient
 * stops, event-message serialization, span building, header-offset binding, surface output routing
 * and voice recording, so each method relies on the fields matching the kind it was written for.
 */
package app.download;

import app.callback.ActionMenu;
import app.transform.HeaderSizeListener;
import app.ui.RecordListener;
import app.ui.WaveRecorder;
import app.ui.span.ItemBridge;
import app.ui.span.PositionListener;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.media.session.f_2;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.ProcessingException;
import androidx.camera.core.b1_2;
import androidx.camera.core.q1_2;
import androidx.emoji2.text.d0_2;
import androidx.emoji2.text.e0_2;
import androidx.emoji2.text.g0_2;
import androidx.emoji2.text.i_2;
import androidx.emoji2.text.q_2;
import androidx.emoji2.text.r;

import com.bumptech.glide.load.resource.bitmap.n_2;
import com.bumptech.glide.load.resource.bitmap.w_2;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.view.voice.LineWaveVoiceView;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.x0_2;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.lorvevan.wukongim.msgmodel.WKVoiceContent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import callbacks.DualOutputProcessor;
import callbacks.OutputProcessor;
import callbacks.SurfaceTarget;

import conversation.ConversationContext;

import functions.IndexedLambda;

import futures.ResultCallback;

import metadata.EmsgMessage;

import options.DecodeOptions;

import quirk.QuirkRegistry;

import resource.AnimatedDrawableResource;

import stream.ErrorTrackingStream;

import voice.RecordTicker;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.reflect.jvm.internal.impl.load.java.y_2;

public final class AppBridge implements ResultCallback,
                                   q_2,
                                   PositionListener,
                                   n_2,
                                   OnCallbackListener,
                                   RecordListener,
                                   y_2 {
    /**
     * Shared by every instance; the kind-0 constructor builds it from the user key and ".db".
     */
    public  static  String                         dbName;
    /**
     * Compared by getInstance against the requested key; closeDatabase sets it to "", which forces
     * the next getInstance call to rebuild.
     */
    public static  String                          userKey;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed instance
     * published by another thread.
     */
    public static volatile AppBridge instance;
    // Selects which role this instance plays.
    public final int kind;

    /**
     * Role-specific object whose type depends on kind, for example the DownloadDbHelper for kind 0
     * or the int color array for kind 16.
     */
    public Object state;
    /**
     * Companion to state, for example the open SQLiteDatabase for kind 0 or the float stop
     * positions for kind 16.
     */
    public Object target;

    public AppBridge (int kind) {
        this.kind = kind;
    }

    public AppBridge (int kind, Object target, Object state){
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    public AppBridge (Object state, int kind, Object target, boolean recognizes){
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    public AppBridge(String text) {
        this.kind = 14;
        this.state = (ExtraSupportedOutputSizeQuirk) QuirkRegistry.device.get(ExtraSupportedOutputSizeQuirk.class);
        this.target = new r(text, 5);
    }

    public AppBridge(Map map) {
        this.kind = 11;
        this.state = map;
        this.target = new kotlin.reflect.jvm.internal.impl.storage.k_2("Java nullability annotation states")
                .d(new IndexedLambda(this, 8));
    }

    public AppBridge(Handler handler) {
        this.kind = 2;
        this.state = new HashMap<>();
        this.target = handler;
    }

    /**
     * Builds parallel arrays from two lists, so positions needs at least as many entries as
     * colors; a null or wrongly typed element fails while unboxing. Example: colors [c1, c2] with
     * positions [0f, 1f] give state {c1, c2} and target {0f, 1f}.
     */
    public AppBridge(ArrayList colors, ArrayList positions) {
        this.kind = 16;
        int size = colors.size();
        this.state = new int[size];
        this.target = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.state)[i] = (Integer) colors.get(i);
            ((float[]) this.target)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Two colors placed at the ends of the range, 0 and 1.
     */
    public AppBridge(int startColor, int endColor) {
        this.kind = 16;
        this.state = new int[]{startColor, endColor};
        this.target = new float[]{0.0F, 1.0F};
    }

    /**
     * The center color sits halfway, at 0.5.
     */
    public AppBridge(int startColor, int centerColor, int endColor) {
        this.kind = 16;
        this.state = new int[]{startColor, centerColor, endColor};
        this.target = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Passes the requested size and options to a header listener so ImageDecoder can pick the
     * output size before decoding.
     */
    public static AnimatedDrawableResource decodeAnimated(ImageDecoder.Source source, int requestedWidth, int requestedHeight, DecodeOptions options) throws IOException {
        Drawable drawable =
                ImageDecoder.decodeDrawable(
                        source, new HeaderSizeListener(requestedWidth, requestedHeight, options));
        // A source that decodes to a still drawable is rejected, because the result must be
        // wrapped as an animated resource.
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException(
                    "Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new AnimatedDrawableResource((AnimatedImageDrawable) drawable,2);
    }
    /**
     * The static key and name are set before opening. Variant 0 means the helper's onCreate
     * creates no table, so only DatabaseUpgrader.upgrade runs here. Any exception is swallowed,
     * the database is closed and userKey emptied so the next getInstance rebuilds.
     */
    public AppBridge(Context context, String userKey){
        this.kind = 0;
        // The static key and name are set before the open attempt, so they hold the new user's
        // values even if opening fails.
        AppBridge.userKey = userKey;
        String dbName = f_2.B(userKey, ".db");
        AppBridge.dbName = dbName;
        try {
            DownloadDbHelper dbHelper = new DownloadDbHelper(context, dbName, null, 1,0);
            this.state = dbHelper;
            this.target = dbHelper.getWritableDatabase();
            // Locks on the new instance while upgrading so that no other synchronized use of it
            // overlaps the migration.
            synchronized (this) {
                SQLiteDatabase db = (SQLiteDatabase) this.target;
                if (db != null) {
                    DatabaseUpgrader.upgrade(db);
                }
            }
        }
        catch (Exception ignored) {
            closeDatabase();
        }
    }

    /**
     * Double-checked locking: it rebuilds when the stored key is empty, differs from the requested
     * one, or no instance exists. Example: after a call for "alice", a call for "bob" finds a
     * mismatch, closes alice's database and opens one named from "bob" and ".db".
     */
    public static AppBridge getInstance(Context context, String userKey) {
        if (TextUtils.isEmpty(AppBridge.userKey) || !AppBridge.userKey.equals(userKey) || AppBridge.instance == null) {
            synchronized (AppBridge.class) {
                // Re-checked under the class lock, because another thread may have rebuilt the
                // instance between the first check and taking the lock.
                if (TextUtils.isEmpty(AppBridge.userKey) || !AppBridge.userKey.equals(userKey) || AppBridge.instance == null) {
                    // The old database is closed before the reference is replaced, so the previous
                    // user's connection is not left open.
                    if (AppBridge.instance != null) {
                        AppBridge.instance.closeDatabase();
                        AppBridge.instance = null;
                    }
                    AppBridge.instance = new AppBridge(context, userKey);
                }
            }
        }
        return AppBridge.instance;
    }
    @Override
    public Object a() {
        // Returns the spannable built by c, or null if c has not yet added a span.
        return (g0_2) this.state;
    }
    @Override
    public void b(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.b_2 bitmapPool){
        // If the wrapped stream recorded an IOException, the bitmap goes back to the pool first
        // and the exception is then rethrown unchecked; a null bitmap skips the pool step.
        try {
            IOException exception = ((ErrorTrackingStream) this.target).error;
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.c(bitmap);
                }
                throw exception;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    @Override
    public boolean c(CharSequence sequence, int sequenceStart, int sequenceEnd, d0_2 metadata) {
        // When bit value 4 of metadata.c is set, the method reports success without adding a span.
        if ((metadata.c & 4) > 0) {
            return true;
        }
        // The spannable is created lazily on the first span and reused afterwards, so spans from
        // later calls collect on the same text; plain text is first copied into a SpannableString.
        if (((g0_2) this.state) == null) {
            if (!(sequence instanceof Spannable)) {
                sequence = new SpannableString(sequence);
            }
            this.state = new g0_2((Spannable)sequence);
        }
        ((i_2)this.target).getClass();
        Object span = new e0_2(metadata);
        ((g0_2) this.state).setSpan(span, sequenceStart, sequenceEnd, 33);
        return true;
    }
    public void closeDatabase() {
        try {
            // The key is cleared before anything that can throw, so even a failed close leaves
            // getInstance ready to rebuild.
            AppBridge.userKey = "";
            if (this.target != null) {
                ((SQLiteDatabase) this.target).close();
                // Fields are nulled after closing so a repeated call skips the already closed
                // objects.
                this.target = null;
            }
            if (((DownloadDbHelper) this.state)!=null) {
                ((DownloadDbHelper) this.state).close();
                this.state = null;
            }
        }catch (Exception ignored){}

    }

    @Override
    public void e()  {
        w_2 bitmap = (w_2) this.state;
        // Updates field e while holding the lock of the object in state, so readers that
        // synchronize on it see the change atomically.
        synchronized (bitmap) {
            bitmap.e = bitmap.c.length;
        }
    }
    @Override
    public void onBindItem(ItemBridge viewHolder, int adapterPosition) {
        // Header rows are subtracted so data items are numbered from 0. Example: with 2 headers,
        // adapter position 5 becomes item 3, while position 1 gives -1 and is not forwarded.
        int itemPosition = adapterPosition - ((SwipeRecyclerView) this.state).getHeaderCount();
        if ( itemPosition >= 0) {
            ((PositionListener) this.target).onBindItem(viewHolder, itemPosition);
        }
    }
    public AppBridge(){
        this.kind = 17;
        // 512 is only the starting capacity; the buffer grows as needed and the DataOutputStream
        // writes straight into it.
        this.state = new ByteArrayOutputStream(512);
        this.target = new DataOutputStream((ByteArrayOutputStream) this.state);
    }

    public byte[] serializeEmsg(EmsgMessage eventMessage) {
        ((ByteArrayOutputStream) this.state).reset();
        DataOutputStream dataOutputStream = (DataOutputStream) this.target;
        try {
            // Layout: scheme id, a 0 byte, value or empty, a 0 byte, duration and id as 8-byte
            // big-endian longs, then the raw message data. writeBytes keeps only the low 8 bits of
            // each char. Example: scheme "urn:a", null value and 3 data bytes give 5+1+0+1+8+8+3 =
            // 26 bytes.
            dataOutputStream.writeBytes(eventMessage.schemeIdUri);
            dataOutputStream.writeByte(0);
            String string = eventMessage.value;
            dataOutputStream.writeBytes(string != null ? string : "");
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(eventMessage.durationMs);
            dataOutputStream.writeLong(eventMessage.id);
            dataOutputStream.write(eventMessage.messageData);
            dataOutputStream.flush();
            return ((ByteArrayOutputStream) this.state).toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public void onSurfaceError(Throwable th) {
        // Kind 1 logs under the dual-node tag and any other kind under the single-node tag. In
        // both, a CancellationException with targets equal to 2 gets a short message without the
        // throwable, while any other failure logs the target value and the throwable.
        switch (this.kind){
            case 1:
                SurfaceTarget node = (SurfaceTarget) this.state;
                int targets = node.targets;
                if (targets == 2 && th instanceof CancellationException) {
                    b1_2.a("DualSurfaceProcessorNode",
                            "Downstream VideoCapture failed to provide Surface.");
                } else {
                    b1_2.f("DualSurfaceProcessorNode",
                            "Downstream node failed to provide Surface. " + "Target: " + androidx.camera.core.impl.utils.executor.j_2.h(
                                    targets), th);
                }
                break;
            default:
                SurfaceTarget node2 = (SurfaceTarget) this.state;
                int targets2 = node2.targets;
                if (targets2 == 2 && th instanceof CancellationException) {
                    b1_2.a("SurfaceProcessorNode",
                            "Downstream VideoCapture failed to provide Surface.");
                } else {
                    b1_2.f("SurfaceProcessorNode",
                            "Downstream node failed to provide Surface. " + "Target: " + androidx.camera.core.impl.utils.executor.j_2.h(
                                    targets2), th);
                }
                break;
        }

    }
    public void showWaveView(){
        // Shows the wave view and label held by target and sets the label to index 1 of its string
        // array; the layout becomes INVISIBLE rather than GONE, so it keeps its space and the
        // other views do not shift.
        androidx.camera.camera2.internal.r r = (androidx.camera.camera2.internal.r) this.target;
        ((LineWaveVoiceView) r.i).setVisibility(View.VISIBLE);
        ((TextView) r.g).setVisibility(View.VISIBLE);
        ((TextView) r.g).setText(((String[]) r.e)[1]);

        ((LinearLayout) r.h).setVisibility(View.INVISIBLE);
    }
    public void  cancelRecording(){
        androidx.camera.camera2.internal.r cancel = (androidx.camera.camera2.internal.r) this.target;
        ((Handler) cancel.c).removeCallbacks((RecordTicker) cancel.d);
        androidx.camera.camera2.internal.r.a(cancel);
        if((String) cancel.b!=null){
            File file = new File((String) cancel.b);
            if(file.exists()){
                file.delete();
            }
        }
    }
    public boolean finishRecording(){
        long endTime = System.currentTimeMillis();
        androidx.camera.camera2.internal.r r = (androidx.camera.camera2.internal.r) this.target;
        long length = endTime - r.a;
        Log.e("录制的总时长：", length + "");
        ((Handler) r.c).removeCallbacks((RecordTicker) r.d);
        ((LineWaveVoiceView) r.i).stopRecord();
        // A recording under one second is discarded like a cancel and the method returns false.
        if (length < 1000) {
            androidx.camera.camera2.internal.r.a(r);
            if ((String) r.b != null) {
                File file = new File((String) r.b);
                if (file.exists()) {
                    file.delete();
                }
            }
            return false;
        }

        // Whole seconds, truncated. Example: 2750 ms gives 2.
        int time = (int) (length/1000);
        if (time <= 0) {
            time = 1;
        }
        WKVoiceContent wkVoiceContent = new WKVoiceContent((String) r.b, time);
        kotlin.collections.k_2 waveDrawable2 = (kotlin.collections.k_2) WaveRecorder.getInstance().waves;
        byte[] mWaveArr = new byte[waveDrawable2.size()];
        int j = 0;
        // Each wave sample keeps only its low byte, and 0 becomes 2. Example: samples [0, 300, 7]
        // become bytes [2, 44, 7].
        while (j < waveDrawable2.size()) {
            byte mByte = ((Integer) waveDrawable2.get(j)).byteValue();
            mWaveArr[j] = mByte != 0 ? mByte : (byte) 2;
            j++;
        }
        // Flag 2 is Base64.NO_WRAP, so the waveform string contains no line breaks.
        wkVoiceContent.waveform = Base64.encodeToString(mWaveArr, 2);

        ((ChatActivity)((ConversationContext) this.state)).onVoiceRecorded(wkVoiceContent);
        androidx.camera.camera2.internal.r.a(r);
        return true;
    }

    public boolean updateRow(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        boolean result = false;
        try {
            // Returns true only if at least one row changed. Any exception, including a null
            // target after closeDatabase, is swallowed and gives false.
            int update = ((SQLiteDatabase) target).update(tableName, values, whereClause, whereArgs);
            if (update > 0) {
                result = true;
            }
        } catch (Exception ignored) {
        }
        return result;
     }


    @Override
    public void onCall(Object o) {
        String availablePath = (String) o;
        LocalMedia localMedia = (LocalMedia) state;
        // The selected path is recorded as the original before reading the available path that
        // drives playback.
        localMedia.setOriginal(true);
        localMedia.setOriginalPath(availablePath);
        String path = localMedia.getAvailablePath();

        x0_2 mediaItem;
        // A content URI is parsed, an http path is passed as a string, and anything else is
        // treated as a local file and converted to a file URI.
        if (PictureMimeType.isContent(path)) {
            mediaItem = x0_2.a(Uri.parse(path));
        } else if (PictureMimeType.isHasHttp(path)) {
            mediaItem = x0_2.b(path);
        } else {
            mediaItem = x0_2.a(Uri.fromFile(new File(path)));
        }

        // 2 when the selector config asks for loop autoplay, otherwise 0.
        int loopCount =
                SelectorProviders
                        .getInstance()
                        .getSelectorConfig().isLoopAutoPlay ?
                        2 :
                        0;
        a0_2 exoPlayer = (a0_2) target;
        exoPlayer.I1(loopCount);
        ((com.bumptech.glide.load.engine.bitmap_recycle.a_2) target).W0(mediaItem);
        ((a0_2) target).C1();
        ((a0_2) target).S1();
        int playWhenReady = ((a0_2) target).N.c(((a0_2) target).v1(), true);
        // The second argument is 1 only when the first result is 1, otherwise 2.
        int m = playWhenReady == 1 ? 1 : 2;
        ((a0_2) target).P1(playWhenReady, m, true);
    }
    @Override
    public void onSuccess(Object surfaceOutput) {
        // Kind 1 routes the output to the dual-output processor and other kinds to the
        // single-output one. getClass() fails fast on a null output, and a ProcessingException is
        // logged, not rethrown.
        switch (this.kind){
            case 1:
                q1_2 output = (q1_2) surfaceOutput;
                output.getClass();
                try {
                    ((DualOutputProcessor) ((ActionMenu) this.target).processor).handleOutput(output);
                }
                catch (ProcessingException e) {
                    b1_2.c("DualSurfaceProcessorNode",
                            "Failed to send SurfaceOutput to SurfaceProcessor.", e);
                }
                break;
            default:
                q1_2 output2 = (q1_2) surfaceOutput;
                output2.getClass();
                try {
                    ((OutputProcessor) ((top.zibin.luban.io.a_2) this.target).d).handleOutput(output2);
                }
                catch (ProcessingException e) {
                    b1_2.c("SurfaceProcessorNode",
                            "Failed to send SurfaceOutput to SurfaceProcessor.", e);
                }
                break;
        }

    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so no cast happens at runtime and checked throwables
        // pass through; the RuntimeException return type lets callers write throw sneakyThrow(t)
        // so the compiler sees the path end.
        throw (T) thrown;
    }

}
