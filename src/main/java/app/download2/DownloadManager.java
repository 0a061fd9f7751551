/*
 * Tracks file downloads kept under the app's files directory. startOrResumeDownload builds a
 * request, registers it in DownloadTask's table, submits it to the priority executor and at once
 * reports a status derived from the download's current state. notifyListeners stores the latest
 * status per id and forwards it to the listeners; a CompletedStatus first goes through
 * TaskCallable on the IO scheduler and is delivered on the main thread. Fields are declared Object
 * and each constructor stores different kinds of values in them, so every method casts a field to
 * the type it expects and works only on an instance built by the constructor that supplied that
 * type.
 */
package app.download2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.camera2.internal.l1_2;
import androidx.camera.core.impl.j1_2;
import androidx.camera.core.impl.utils.executor.l_2;

import com.chat.base.config.AppConfig;
import com.chat.uikit.chat.FileDetailActivity;
import com.downloader.Priority;
import com.downloader.Status;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.dispatch.StatusCallbackDispatcher;
import app.dispatch.CallbackDispatcher;
import k8.DownloadRunnable;
import k8.DownloadTask;
import m8.DownloadInfo;
import app.work.BrowserServiceBinder;
import util.executor.TaskCallbackAdapter;
import util.executor.TaskExecutors;
import v4.AppInfoHolder;
import app.util.DownloadRequestBuilder;

public final class DownloadManager {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    public static volatile DownloadManager instance;
    
    public final Object listeners;
    
    public Object downloadInfo;
    public final Object statuses;
    public Object folderName;
    public Object disposables;
    public Object context;

    /**
     * Lazily creates the shared instance with the no-argument constructor; the second null check
     * inside the lock stops two racing threads from each creating one.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the six arguments directly in the Object fields and creates none of the collections
     * used by the download methods.
     */
    public DownloadManager(final Handler handler, final l1_2 make3DIcon, final j1_2 checkAvailability, final j1_2 updateSettings, final androidx.camera.core.impl.utils.executor.e callbackToFutureAdapter$Completer, final l_2 callbackToFutureAdapter$Resolver) {
        this.listeners = callbackToFutureAdapter$Resolver;
        this.downloadInfo = callbackToFutureAdapter$Completer;
        this.statuses = handler;
        this.folderName = make3DIcon;
        this.context = checkAvailability;
        this.disposables = updateSettings;
    }

    /**
     * Constructor used by getInstance: creates the listener list, the per-id path-and-size map,
     * the per-id status map and the disposable container; folderName and context stay null until
     * getDownloadDir fills them.
     */
    public DownloadManager() {
        this.listeners = new CopyOnWriteArrayList<DownloadListener>();
        this.downloadInfo = new ConcurrentHashMap<Integer, AbstractMap.SimpleEntry<String, Long>>();
        this.statuses = new ConcurrentHashMap<Integer, DownloadStatus2>();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Keeps the context, intent and broadcast pending result; folderName holds the pending result
     * that disconnect finishes.
     */
    public DownloadManager(final Context context, final Intent intent, final BroadcastReceiver.PendingResult pendingResult) {
        this.listeners = new android.support.v4.media.c_2(this);
        this.context = context;
        this.statuses = intent;
        this.folderName = pendingResult;
    }

    /**
     * Sends command 7 with the client messenger only when both binder and messenger exist, logs a
     * RemoteException instead of throwing it, then disconnects and finishes the pending result
     * kept in folderName.
     */
    public void disconnect() {
        final android.support.v4.media.f_2 browserImpl = ((android.support.v4.media.h_2) this.disposables).a;
        final BrowserServiceBinder binder = browserImpl.f;
        if (binder != null) {
            final Messenger messenger = browserImpl.g;
            if (messenger != null) {
                try {
                    binder.sendCommand(7, null, messenger);
                }
                catch (RemoteException ex) {
                    Log.i("MediaBrowserCompat", "Remote error unregistering client messenger.");
                }
            }
        }
        browserImpl.b.disconnect();
        ((BroadcastReceiver.PendingResult) this.folderName).finish();
    }

    /**
     * Returns filesDir/<folderName>/file/<s>, creating it when absent; for example folderName "u1"
     * and s "docs" give filesDir/u1/file/docs.
     */
    public String getDownloadDir(final String s) {
        // folderName and context are filled lazily on first use, from the user folder and the
        // current application's context.
        if (TextUtils.isEmpty((CharSequence) this.folderName)) {
            this.folderName = AppConfig.getUserFolder();
        }
        if (this.context == null) {
            this.context = AppInfoHolder.app.getCurrent().getApplicationContext();
        }
        final File file = new File(((Context) this.context).getFilesDir(), this.folderName + File.separator + "file" + File.separator + s);
        if (!file.exists()) {
            // Falls back to the files directory when the folder cannot be created
            return file.mkdirs() ? file.getPath() : ((Context) this.context).getFilesDir().getPath();
        }
        return file.getPath();
    }

    /**
     * Reports a download as present only when dir/d_<str> is a regular file whose length equals n
     * exactly; with n 1024 and a 1000-byte file it logs the mismatch and returns false.
     */
    public boolean isFileDownloaded(final long n, final String s, final String str) {
        final String dir = this.getDownloadDir(s);
        final File file = new File(dir, "d_" + str);
        final boolean isRegularFile = file.exists() && file.isFile();
        boolean sizeMatches = false;
        if (isRegularFile) {
            if (file.length() == n) {
                sizeMatches = true;
            }
            if (!sizeMatches) {
                Log.d("DownloadManager", "isFileDownloaded: File size mismatch. Actual: " + file.length() + ", Expected: " + n + " for " + file.getAbsolutePath());
            }
            return sizeMatches;
        }
        Log.d("DownloadManager", "isFileDownloaded: File does not exist or is not a file: " + file.getAbsolutePath());
        return false;
    }

    /**
     * Saves the status as the latest for its id before dispatching, so startOrResumeDownload can
     * later re-send a stored ProgressStatus.
     */
    public void notifyListeners(final DownloadStatus2 downloadStatus2) {
        ((ConcurrentHashMap<Integer, DownloadStatus2>) this.statuses).put(downloadStatus2.id, downloadStatus2);
        Log.d("DownloadManager", "notifyListeners: Dispatching status " + downloadStatus2.getClass().getSimpleName() + " for ID " + downloadStatus2.id);
        // The subscription is added to disposables, and both its success and error consumers are
        // StatusCallbackDispatcher instances built with this status.
        if (downloadStatus2 instanceof CompletedStatus) {
            // Completed paths are decrypted off the main thread before dispatching
            final TaskCallable taskCallable = new TaskCallable(downloadStatus2, 0);
            ((CompositeDisposable) this.disposables).add(new ObservableFromCallable<>(taskCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StatusCallbackDispatcher(6, this, downloadStatus2), new StatusCallbackDispatcher(6, this, downloadStatus2), Functions.EMPTY_ACTION));
        }
        else {
            // Other statuses reach the listeners synchronously on the calling thread; iterating
            // the copy-on-write list uses a snapshot, so listeners added during dispatch are not
            // called this time.
            for (DownloadListener listener : (CopyOnWriteArrayList<DownloadListener>) this.listeners) {
                ((FileDetailActivity) listener).onDownloadStatusChanged(downloadStatus2);
            }
        }
    }

    /**
     * n is the expected size in bytes and subFolder is resolved through getDownloadDir; the
     * returned id keys downloadInfo, statuses and every status object reported for this download.
     */
    public int startOrResumeDownload(final long n, final String rootDir, final String subFolder, final String fileName) {
        final String dir = this.getDownloadDir(subFolder);
        final DownloadRequestBuilder downloadRequestBuilder = new DownloadRequestBuilder(14, false);
        downloadRequestBuilder.priority = Priority.MEDIUM;
        downloadRequestBuilder.rootDir = rootDir;
        downloadRequestBuilder.subFolder = dir;
        downloadRequestBuilder.fileName = fileName;
        // This id comes from a first build of the request and is the one returned to the caller.
        final int id = downloadRequestBuilder.buildRequestConfig().id;
        Log.d("DownloadManager", "startOrResumeDownload: Attempting to start/resume ID " + id + " for " + fileName);
        ((ConcurrentHashMap<Integer, AbstractMap.SimpleEntry<String, Long>>) this.downloadInfo).put(id, new AbstractMap.SimpleEntry<String, Long>(new File(dir, fileName).getAbsolutePath(), n));
        // buildRequestConfig is called a second time, and this result is the config that is
        // configured and queued.
        final DownloadInfo buildRequestConfig = downloadRequestBuilder.buildRequestConfig();
        buildRequestConfig.listener = new DownloadListener2(this, id);
        buildRequestConfig.statusListener = new DownloadListener2(this, id);
        // Both builders end with the same field values: startIndex holds the id, target the
        // directory, interpolator the file name and duration the expected size.
        buildRequestConfig.forwardBuilder = new KeyframeAnimatorBuilder(this, id, dir, fileName, n);
        buildRequestConfig.reverseBuilder = new KeyframeAnimatorBuilder(this, dir, fileName, id, n);
        // The key is rootDir/subFolder/fileName, where subFolder already holds the full directory
        // from getDownloadDir.
        final String string = buildRequestConfig.rootDir + File.separator + buildRequestConfig.subFolder + File.separator + buildRequestConfig.fileName;
        try {
            // The MD5 digest of the UTF-8 key becomes lowercase hex, two digits per byte; padding
            // a value below 16 keeps byte 0x0a as "0a" rather than "a".
            final byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            final StringBuilder sb = new StringBuilder(digest.length * 2);
            final byte[] array = digest;
            for (int length = array.length, index = 0; index < length; ++index) {
                // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes ff instead of a
                // negative number.
                final int n_2 = array[index] & 0xFF;
                if (n_2 < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(n_2));
            }
            // The queued config's id becomes the hashCode of the 32-character hex digest, so a
            // given path maps to one task id, which can differ from the id returned.
            buildRequestConfig.id = sb.toString().hashCode();
            // Registers the config in the tasks map under that id, replacing an earlier entry for
            // the same path, then marks it QUEUED and stamps it with the next sequence number
            // before submission.
            final DownloadTask instance = DownloadTask.getInstance();
            ((ConcurrentHashMap<Integer, DownloadInfo>) instance.tasks).put(buildRequestConfig.id, buildRequestConfig);
            buildRequestConfig.status = Status.QUEUED;
            buildRequestConfig.sequence = ((AtomicInteger) instance.sequence).incrementAndGet();
            ((TaskExecutors) TaskCallbackAdapter.getInstance().target).priorityExecutor.submit(new DownloadRunnable(buildRequestConfig));
            // The status is looked up by the id from the first build, not the hash-based id just
            // assigned.
            final Status status = androidx.camera.core.impl.utils.e.s(id);
            Log.d("DownloadManager", "startOrResumeDownload: Initial PRD Status for ID " + id + " is " + status);
            // RUNNING re-sends a stored ProgressStatus if one exists and otherwise reports
            // pending; COMPLETED reports dir/fileName; PAUSED reports paused; every other state
            // reports pending.
            if (status == Status.RUNNING) {
                final DownloadStatus2 downloadStatus2 = ((ConcurrentHashMap<Integer, DownloadStatus2>) this.statuses).get(id);
                if (downloadStatus2 instanceof ProgressStatus) {
                    this.notifyListeners(downloadStatus2);
                }
                else {
                    this.notifyListeners(new PendingStatus(id));
                }
            }
            else if (status == Status.COMPLETED) {
                final String absolutePath = new File(dir, fileName).getAbsolutePath();
                // Uses the length on disk rather than the expected n; File.length gives 0 for a
                // missing file.
                final long length2 = new File(absolutePath).length();
                this.notifyListeners(new CompletedStatus(id, length2, absolutePath));
            }
            else if (status == Status.PAUSED) {
                this.notifyListeners(new PausedStatus(id));
            }
            else {
                this.notifyListeners(new PendingStatus(id));
            }
        }
        catch (NoSuchAlgorithmException cause) {
            // MD5 and UTF-8 are both required on the Java platform, so these wrappers into
            // RuntimeException are not expected to run.
            throw new RuntimeException("NoSuchAlgorithmException", cause);
        }
        catch (UnsupportedEncodingException cause2) {
            throw new RuntimeException("UnsupportedEncodingException", cause2);
        }
        return id;
    }
}
