/*
 * Shows one file message's type, name and size, with a single action label that pauses, opens, or
 * starts the download. The label's current text acts as the state: onButtonClick compares it with
 * string resources to pick a branch, and every status handler rewrites it. While started, the
 * activity is listed in DownloadManager's shared listener list and receives status broadcasts.
 * onDownloadStatusChanged ignores any broadcast whose id is not downloadId. onStart and
 * startDownload recompute downloadId from the file's url, download directory and name. Then they
 * choose between the downloaded, paused, running and idle views.
 */
package com.chat.uikit.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.session.f_2;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.r;
import androidx.core.content.FileProvider;

import common.EnvelopeDialogLauncher;

import dispatch.ClickDispatcher;

import action.PermissionAction;

import permission.PermissionResultConsumer;

import builder.RequestBuilder;

import app.download2.CompletedStatus;
import app.download2.DownloadListener;
import app.download2.DownloadManager;
import app.download2.DownloadStatus2;
import app.download2.ErrorStatus;
import app.download2.PausedStatus;
import app.download2.PendingStatus;
import app.download2.ProgressStatus;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.msg.model.WKFileContent;
import com.chat.uikit.R;
import com.downloader.Priority;
import com.downloader.Status;
import com.google.common.base.c_2;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import downloader.DownloadTask;

import request.DownloadInfo;

import ui.viewbinding.ProgressBinding;

public class FileDetailActivity extends WKBaseActivity<ProgressBinding> implements DownloadListener {


    public WKFileContent fileContent;
    public String channelId;
    /**
     * -1 until onStart or startDownload builds a request; status broadcasts are matched against
     * this value.
     */
    public int downloadId = -1;

    /**
     * Called from the action label's click dispatcher. Branches on the visible label text, so any
     * change to these string resources or to where the label is set changes which action runs.
     */
    public static void onButtonClick(FileDetailActivity activity) {
        String text = activity.wkVBinding.titleText.getText().toString();
        Log.d("DownloadManager", "initListener: 文字是：---------》" + text);
        if (text.equals(activity.getString(R.string.pause_download_file))) {
            Log.d("DownloadManager", "initListener: 尝试暂停下载id:" + activity.downloadId);
            // Shows the resume layout first, then marks the stored request for downloadId as
            // PAUSED; if the map has no entry for that id, only the display changes.
            activity.restoreProgress();
            DownloadManager.getInstance();
            int downloadId = activity.downloadId;
            DownloadInfo info = (DownloadInfo) DownloadTask.getInstance().requestMap.get(downloadId);
            if (info != null) {
                info.status = Status.PAUSED;
            }
            f_2.y(downloadId, "pauseDownload: Sent pause command for ID ", "DownloadManager");
        } else if (text.equals(activity.getString(R.string.open_file))) {
            DownloadManager downloadManager = DownloadManager.getInstance();
            // Rebuilds the on-disk path with the same "d_" prefix used when the download was
            // saved, for example "report.pdf" becomes "<dir>/d_report.pdf".
            String path = downloadManager.getDownloadDir(activity.channelId) + File.separator + "d_" + activity.fileContent.fileName;
            File file = new File(path);
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);
            // read and write uri permission
            intent.addFlags(3);
            intent.setAction("android.intent.action.VIEW");
            try {
                Uri uriForFile;
                try {
                    // FileProvider.getUriForFile throws IllegalArgumentException when the
                    // authority is unknown or the file lies outside the configured paths, which
                    // triggers the second attempt below.
                    uriForFile = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".fileProvider", file);
                } catch (IllegalArgumentException ex) {
                    // fall back to the fixed provider authority
                    uriForFile = FileProvider.getUriForFile(activity.getApplicationContext(), "com.fenxm.eniaoi.fileProvider", file);
                }
                intent.setData(uriForFile);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Thrown by startActivity when no installed app can view this content type.
                activity.showToast(activity.getString(R.string.chat_file_detail_error_no_support_app));
            } catch (IllegalArgumentException ex) {
                // Reached when the fallback authority also rejects the file; the exception text is
                // shown as-is.
                activity.showToast(ex.getMessage());
            } catch (Exception ex) {
                activity.showToast(ex.toString());
            }
        } else {
            Log.d("DownloadManager", "initListener: 开始或回复下载:");
            // Below Android Q (API 29), writing to shared storage needs WRITE_EXTERNAL_STORAGE, so
            // the request goes through a runtime permission prompt. Its outcome is handed to a
            // consumer holding the explanation text and a follow-up action. On Q and later the
            // download starts directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                String desc = String.format(activity.getString(R.string.file_permissions_des),
                        activity.getString(R.string.app_name));
                PermissionAction permissionAction = new PermissionAction(activity, 10);
                new RxPermissions(activity).request(permissions).g(new PermissionResultConsumer(activity, 15, desc, permissionAction));
            } else {
                activity.startDownload();
            }
        }
    }

    @Override
    public final void onDownloadStatusChanged(DownloadStatus2 downloadStatus) {
        // 检查广播的任务ID是否与当前Activity关注的任务ID匹配
        if (downloadStatus.id != downloadId) {
            return; // 不是当前任务的回调，忽略
        }
        // Percent text comes from the byte counts, not from progress.percent. For example, 512 of
        // 2048 bytes gives "25.00%". Because 100.0f makes the division floating-point, a
        // totalBytes of 0 prints NaN or Infinity instead of throwing.
        if (downloadStatus instanceof ProgressStatus) {
            ProgressStatus progress = (ProgressStatus) downloadStatus;
            wkVBinding.progressBar.setProgress(progress.percent);
            wkVBinding.leftButtonText.setText(String.format("%.2f%%", (progress.downloadedBytes * 100.0f / progress.totalBytes)));
            // A running download offers its pause.
            wkVBinding.titleText.setText(getString(R.string.pause_download_file));
            wkVBinding.titleText.setEnabled(true);
            wkVBinding.buttonLayout.setVisibility(View.VISIBLE);
        } else if (downloadStatus instanceof CompletedStatus) {
            wkVBinding.progressBar.setProgress(100);
            wkVBinding.leftButtonText.setText("100%");
            wkVBinding.buttonLayout.setVisibility(View.GONE);
            wkVBinding.titleText.setText(getString(R.string.open_file));
            wkVBinding.titleText.setEnabled(true);
        } else if (downloadStatus instanceof ErrorStatus) {
            ErrorStatus error = (ErrorStatus) downloadStatus;
            wkVBinding.progressBar.setProgress(0);
            wkVBinding.leftButtonText.setText("0%");
            wkVBinding.buttonLayout.setVisibility(View.GONE);
            wkVBinding.titleText.setText(getString(R.string.download_file));
            wkVBinding.titleText.setEnabled(true);
        } else if (downloadStatus instanceof PausedStatus) {
            wkVBinding.buttonLayout.setVisibility(View.VISIBLE);
            wkVBinding.titleText.setText(getString(R.string.download_file));
        } else if (downloadStatus instanceof PendingStatus) {
            wkVBinding.titleText.setText(getString(R.string.download_file));
            wkVBinding.buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final ProgressBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.act_file_detail, null, false);
        int id = R.id.btnTv;
        // Same pattern as the other binding: id is advanced before each lookup, so the exception
        // below names whichever required view came back null. iconIv is checked for presence but
        // not kept in the binding.
        TextView btnTv = (TextView) androidx.camera.core.impl.utils.executor.j_2.c(id, view);
        if (btnTv != null) {
            id = R.id.extensionTv;
            TextView extensionTv = (TextView) androidx.camera.core.impl.utils.executor.j_2.c(id, view);
            if (extensionTv != null) {
                id = R.id.iconIv;
                if (androidx.camera.core.impl.utils.executor.j_2.c(id, view) != null) {
                    id = R.id.nameTv;
                    TextView nameTv = (TextView) androidx.camera.core.impl.utils.executor.j_2.c(id, view);
                    if (nameTv != null) {
                        id = R.id.progress;
                        ProgressBar progress = (ProgressBar) androidx.camera.core.impl.utils.executor.j_2.c(id, view);
                        if (progress != null) {
                            id = R.id.progressLayout;
                            LinearLayout progressLayout = (LinearLayout) androidx.camera.core.impl.utils.executor.j_2.c(id,
                                    view);
                            if (progressLayout != null) {
                                id = R.id.progressTv;
                                TextView progressTv = (TextView) androidx.camera.core.impl.utils.executor.j_2.c(id, view);
                                if (progressTv != null) {
                                    id = R.id.sizeTv;
                                    TextView sizeTv = (TextView) androidx.camera.core.impl.utils.executor.j_2.c(id,
                                            view);
                                    if (sizeTv != null) {
                                        return new ProgressBinding((LinearLayout) view, sizeTv, btnTv, extensionTv,
                                                progress, progressLayout, nameTv, progressTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setTitle(final TextView titleTv) {
        super.setTitle(titleTv);
        // Clears the toolbar title after the base class sets it, so this screen shows no title
        // text.
        titleTv.setText("");
    }

    @Override
    public final void initListener() {
        super.initListener();
        EnvelopeDialogLauncher.setClickListener(wkVBinding.titleText, new ClickDispatcher(this, 17));
    }

    @Override
    public final void initView() {
        super.initView();
        // 获取 content
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
             fileContent = (WKFileContent) r.m(getIntent());
         }else {
             fileContent = (WKFileContent) getIntent().getParcelableExtra("content");
         }
        channelId = getIntent().getStringExtra("channelId");
        // Without content nothing can be shown or downloaded, so the activity closes and returns
        // before any field is dereferenced.
        if (fileContent == null) {
            finish();
            return;
        }
        if (fileContent.fileName != null) {
            // Keeps only the last path segment, for example "docs/a/report.pdf" becomes
            // "report.pdf". The name is then used both as the download file name and in the "d_"
            // path built for opening.
            fileContent.fileName = new File(fileContent.fileName).getName();
        }
        //获取文件类型
        int index = fileContent.extension.lastIndexOf(".");
        // Text after the last dot is shown only when a dot exists and is not the final character.
        // For example, ".pdf" shows "pdf", "pdf" stays "pdf", and "tar." is shown unchanged.
        if (index >= 0 && index < fileContent.extension.length() - 1) {
            wkVBinding.messageText.setText(fileContent.extension.substring(index + 1));
        } else {
            wkVBinding.messageText.setText(fileContent.extension);
        }
        //获取文件名
        String fullFileName = fileContent.fileName;
        wkVBinding.percentText.setText(fullFileName);
        //显示文件大小
        wkVBinding.rightButtonText.setText(formatFileSize(fileContent.fileSize));
    }

    @Override public final void onStart() {
        super.onStart();
        DownloadManager downloadManager = DownloadManager.getInstance();
        // 1. 先注册监听器（核心！让UI马上"活"起来）
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) downloadManager.listeners;
        // onStart can run many times per instance, and the contains check keeps the listener from
        // being added twice.
        if (!listeners.contains(this)) {
            listeners.add(this);
            Log.d("DownloadManager", "Listener registered: ".concat(getClass().getSimpleName()));
        }
        // 2. 然后主动获取最新状态并应用 (确保UI立即显示当前状态)
        for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) downloadManager.statuses).entrySet()) {
            onDownloadStatusChanged((DownloadStatus2) entry.getValue());
            Log.d("DownloadManager", "Sent latest status to new listener for ID " + entry.getKey() + ": " + ((DownloadStatus2) entry.getValue()).getClass().getSimpleName());
        }

        // 3. 最后检查初始状态

        
        // 检查任务状态
        String dirPath = downloadManager.getDownloadDir(channelId);
        RequestBuilder requestBuilder = new RequestBuilder(14, false);
        requestBuilder.priority = Priority.MEDIUM;
        requestBuilder.url = fileContent.url;
        requestBuilder.dirPath = dirPath;
        requestBuilder.fileName = fileContent.fileName;
        // The request is built only to obtain its id, which is stored in downloadId before
        // taskStatus is read; later broadcasts are filtered against this id.
        Status taskStatus = androidx.camera.core.impl.utils.e.s(downloadId = requestBuilder.build().downloadId);
        // A file already on disk takes priority over any task status, so a finished file always
        // shows the open action.
        if (downloadManager.isFileDownloaded(fileContent.fileSize,channelId,fileContent.fileName)) {
            showDownloaded();
        } else if (taskStatus == Status.PAUSED) {
            restoreProgress();
        } else if (taskStatus == Status.RUNNING) {
            // 任务正在运行，重新启动
            showDownloading();
            // For a running task this calls startOrResumeDownload again, and the returned id is
            // not stored.
            downloadManager.startOrResumeDownload(fileContent.fileSize, fileContent.url, channelId, fileContent.fileName);
        } else {
            // 任务未开始、已取消或出错，重置界面
            wkVBinding.buttonLayout.setVisibility(View.GONE);
            wkVBinding.titleText.setText(getString(R.string.download_file));
            wkVBinding.progressBar.setProgress(0);
            wkVBinding.leftButtonText.setText("0%");
            wkVBinding.titleText.setEnabled(true);
        }
    }

    @Override public final void onStop() {
        super.onStop();
        ((CopyOnWriteArrayList) DownloadManager.getInstance().listeners).remove(this);
        Log.d("DownloadManager", "Listener unregistered: ".concat(getClass().getSimpleName()));
    }



/**
 * Sets up the resume view. The label becomes download_file so the next click starts or resumes,
 * and the bar is filled from the last stored status for downloadId. Only a ProgressStatus carries
 * byte counts; a missing entry or any other status shows 0%.
 */
public final void restoreProgress() {
    wkVBinding.buttonLayout.setVisibility(View.VISIBLE);
    wkVBinding.titleText.setText(getString(R.string.download_file));
    // 获取指定任务 ID 的最新下载状态
    DownloadManager downloadManager = DownloadManager.getInstance();
    DownloadStatus2 downloadStatus = (DownloadStatus2) ((java.util.Map) downloadManager.statuses).get(downloadId);

    if (downloadStatus instanceof ProgressStatus) {
        ProgressStatus progress = (ProgressStatus) downloadStatus;
        wkVBinding.progressBar.setProgress(progress.percent);
        wkVBinding.leftButtonText.setText(String.format("%.2f%%", (progress.downloadedBytes * 100.0f / progress.totalBytes)));
    } else {
        wkVBinding.progressBar.setProgress(0);
        wkVBinding.leftButtonText.setText("0%");
    }
}

    private static String formatFileSize(long size) {
        // Zero and negative sizes short-circuit here, because log10 of them is not finite.
        if (size <= 0) return "0 B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Computes floor(log base 1024 of size), which selects the unit. For example, 1536 gives
        // 1, so the result is 1536 / 1024 = "1.5 KB", while 1023 gives 0, so the result is "1023
        // B". units has five entries, so a size of 1024^5 bytes or more indexes past its end and
        // throws.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Final state: the progress row is hidden and the label opens the file on the next click.
     */
    public final void showDownloaded() {
        wkVBinding.buttonLayout.setVisibility(View.GONE);
        wkVBinding.titleText.setText(getString(R.string.open_file));
        wkVBinding.progressBar.setProgress(100);
        wkVBinding.leftButtonText.setText("100%");
        wkVBinding.titleText.setEnabled(true);
    }

    public final void showDownloading() {
        wkVBinding.buttonLayout.setVisibility(View.VISIBLE);
        wkVBinding.titleText.setText(getString(R.string.download_file));
        // The label is disabled while waiting, so clicks are ignored until a ProgressStatus
        // re-enables it with the pause text.
        wkVBinding.titleText.setEnabled(false);
    }

    /**
     * Mirrors the decision in onStart, but acts on the task instead of only showing it. A
     * downloaded file shows the open state, and a paused task is resumed with its returned id
     * stored. A running task only updates the view. Any other state starts a new download and
     * stores its id, so later broadcasts match it.
     */
    public final void startDownload() {
        DownloadManager downloadManager = DownloadManager.getInstance();
        String dirPath = downloadManager.getDownloadDir(channelId);
        RequestBuilder requestBuilder = new RequestBuilder(14, false);
        requestBuilder.priority = Priority.MEDIUM;
        requestBuilder.url = fileContent.url;
        requestBuilder.dirPath = dirPath;
        requestBuilder.fileName = fileContent.fileName;
        Status status = androidx.camera.core.impl.utils.e.s(downloadId = requestBuilder.build().downloadId);
        if (downloadManager.isFileDownloaded(fileContent.fileSize, channelId, fileContent.fileName)) {
            showDownloaded();
        } else if (status == Status.PAUSED) {
            c_2.v(new StringBuilder("startDownloadOrHandleExisting: 发现任务已暂停，尝试恢复下载。ID: "),
                    downloadId, "DownloadManager");
            downloadId = downloadManager.startOrResumeDownload(fileContent.fileSize, fileContent.url, channelId, fileContent.fileName);
            showDownloading();
        } else if (status == Status.RUNNING) {
            Log.d("DownloadManager", "startDownloadOrHandleExisting: 任务已在运行，不重复启动。ID: " + downloadId);
            showDownloading();
        } else {
            Log.d("DownloadManager", "startDownloadOrHandleExisting: 任务未开始/已取消/出错，开始新下载。");
            int newId = downloadManager.startOrResumeDownload(fileContent.fileSize, fileContent.url, channelId, fileContent.fileName);
            f_2.y(newId, "initListener: 开始下载id:", "DownloadManager");
            downloadId = newId;
            showDownloading();
        }
    }
}
