/*
 * Builds remote upload paths and runs a two-step upload: requestUploadUrl asks the server for a
 * target, UploadResultCallback receives it and calls realUpload, which loads the file on the io
 * scheduler and PUTs it via FileUploadConsumer.
 */
package app.download3;

import android.text.TextUtils;
import android.util.Log;

import app.callback2.DispatchListener;
import app.menu.DateUtilsHolder;

import com.chat.base.base.WKBaseModel;
import com.chat.base.net.entity.UploadUrlEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.security.MessageDigest;

import task.FileLoadTask;

public final class FileUploader extends WKBaseModel {
    /**
     * remoteName is used as the PUT URL and targetPath is forwarded as the tag given to
     * UploadConsumer. The File from FileLoadTask arrives on the main thread in
     * FileUploadConsumer.accept; retryCount goes to both FileLoadTask and the consumer's kind, and
     * load errors go to DispatchListener.
     */
    public static void realUpload(FileUploader uploader, String remoteName, String filePath, Object tag, String targetPath, int retryCount, UploadListener callback) {
        Log.d("WKUploader", "realUpload: 文件上传执行的线程：" + Thread.currentThread().getName());
        File file = new File(filePath);
        FileLoadTask loadTask = new FileLoadTask(retryCount, file);
        new ObservableFromCallable<>(loadTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileUploadConsumer(callback, tag, remoteName, targetPath, retryCount),
                        new DispatchListener(callback, 23), Functions.EMPTY_ACTION);
    }
    /**
     * Builds "/kind/module/" + current millis + MD5 hex of filePath + tag + "." + extension; kind
     * 1, module "chat", "/sdcard/a.jpg", tag "x" gives "/1/chat/<millis><32 hex chars>x.jpg", the
     * byte printing as a decimal.
     */
    public static String buildFilePath(String module, byte kind, String filePath, String tag) {
        File file = new File(filePath);
        String name = file.getName();
        // Without a dot lastIndexOf is -1, so substring(0) makes the whole name the extension:
        // "notes" ends in ".notes".
        int lastIndexOf = name.lastIndexOf(".");
        String ext = name.substring(lastIndexOf + 1);
        StringBuilder sb = new StringBuilder("/");
        sb.append(kind);
        sb.append("/");
        sb.append(module);
        sb.append("/");
        DateUtilsHolder.instance.getClass();
        sb.append(System.currentTimeMillis());
        // MD5 of the local path in lower-case hex; stays empty if hashing fails
        String hash = "";
        try {
            if (!TextUtils.isEmpty(filePath)) {
                byte[] digest = MessageDigest.getInstance("MD5").digest(filePath.getBytes("UTF-8"));
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    hex.append(String.format("%02x", digest[i] & 0xff));
                }
                hash = hex.toString();
            }
        } catch (Exception e) {}
        sb.append(hash);
        sb.append(tag);
        sb.append(".");
        sb.append(ext);
        return sb.toString();
    }
    /**
     * Same layout without hash or tag, "/kind/module/millis.ext"; two calls in one millisecond
     * with equal inputs give the same path.
     */
    public static String buildSimplePath(String module, byte kind, String filePath) {
        String name = new File(filePath).getName();
        int lastIndexOf = name.lastIndexOf(".");
        String ext = name.substring(lastIndexOf + 1);
        StringBuilder sb = new StringBuilder("/");
        sb.append(kind);
        sb.append("/");
        sb.append(module);
        sb.append("/");
        DateUtilsHolder.instance.getClass();
        sb.append(System.currentTimeMillis());
        sb.append(".");
        sb.append(ext);
        return sb.toString();
    }
    public final void requestUploadUrl(String path, String remoteName, String type, int retryCount, Object tag, UploadListener callback) {
        UploadApi uploadApi = (UploadApi)WKBaseModel.createService(UploadApi.class);
        // groupNo is passed as null, which Retrofit leaves out of the query string.
        Observable<UploadUrlEntity> responseObservable = uploadApi.getUploadUrl(path, type, null);
        request(responseObservable, new UploadResultCallback(this, remoteName, tag, retryCount, callback));
    }
}
