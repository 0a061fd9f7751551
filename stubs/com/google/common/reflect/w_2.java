// Stand-in for an obfuscated library helper (not served here): file helpers and upload/picker callbacks.
package com.google.common.reflect;

import android.app.Activity;
import app.download3.UploadListener;
import app.viewer.ExtrasCallback;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/** File helpers, plus a callback that either finishes an attachment upload or hands picked media on. */
@org.jspecify.annotations.NullUnmarked
public class w_2 implements UploadListener {
    /** Content being uploaded (upload kind) or the picking activity (picker kind). */
    public final Object e_2;
    /** Upload result listener (upload kind) or extras callback (picker kind). */
    public final Object f;
    public final Object owner;
    public final int kind;

    public w_2(Object content, Object msg, Object listener, int kind, boolean unused) {
        this.e_2 = content;
        this.owner = msg;
        this.f = listener;
        this.kind = kind;
    }

    /** Kind 15: the long-press target of a mixed-media bubble's tiles, keeping its row (e_2) and content (f). */
    public w_2(Object owner, int kind, Object row, Object content) {
        this.owner = owner;
        this.kind = kind;
        this.e_2 = row;
        this.f = content;
    }

    public w_2(Object owner, int kind, Activity activity, ExtrasCallback callback) {
        this.owner = owner;
        this.kind = kind;
        this.e_2 = activity;
        this.f = callback;
    }

    /** A cache on the given pool engine, loading its entries through loader and sharing pool. */
    public w_2(androidx.core.util.c_2 engine, int kind, app.cache.EntityLoader loader, app.viewer.CompatHelper pool) {
        this.owner = engine;
        this.kind = kind;
        this.e_2 = pool;
        this.f = loader;
    }

    /** Upload finished: the remote url is set on the content and success is reported; a video's cover (kind 14) is set as its cover, then the video file follows. */
    @Override
    public void onComplete(String url) {
        WKMediaMessageContent content = (WKMediaMessageContent) e_2;
        if (kind == 14) {
            ((com.lorvevan.wukongim.msgmodel.WKVideoContent) content).cover = url;
            com.lorvevan.wukongim.entity.WKMsg msg = (com.lorvevan.wukongim.entity.WKMsg) owner;
            app.download3.UploadManager.uploader.requestUploadUrl(app.download3.FileUploader.buildSimplePath(msg.channelID, msg.channelType, content.localPath),
                    content.localPath, "chat", msg.type, content.localPath, new w_2(content, msg, f, 9, false));
            return;
        }
        content.url = url;
        ((IUploadAttacResultListener) f).onUploadResult(true, content);
    }

    /** Upload failed: failure is reported with the unchanged content. */
    @Override
    public void onError(String message) {
        ((IUploadAttacResultListener) f).onUploadResult(false, (WKMediaMessageContent) e_2);
    }

    /** Picker result: each picked item becomes a ChooseResult passed to the extras callback. */
    public void onResult(ArrayList<?> picked) {
        ArrayList<ChooseResult> out = new ArrayList<>();
        for (Object o : picked) {
            ChooseResult r = new ChooseResult();
            r.path = o instanceof com.luck.picture.lib.entity.LocalMedia
                    ? ((com.luck.picture.lib.entity.LocalMedia) o).getAvailablePath() : String.valueOf(o);
            String p = r.path == null ? "" : r.path.toLowerCase();
            r.model = p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mov") || p.endsWith(".mkv")
                    ? ChooseResultModel.video : ChooseResultModel.image;
            out.add(r);
        }
        ((ExtrasCallback) f).onExtras(out);
    }

    /** Size of the file at path in bytes, 0 when missing. */
    public static long r(String path) { return path == null ? 0L : new File(path).length(); }

    /** Size of the file in bytes, 0 when missing. */
    public static long q(File file) { return file.length(); }

    /** Whether the file starts with a GIF signature. */
    public static boolean u(String path) {
        if (path == null) return false;
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(path)) {
            return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        } catch (IOException e) {
            return false;
        }
    }

    /** Folder holding the error logs, created when missing. */
    public static String s() {
        File dir = new File(com.chat.base.config.AppConfig.getUserFolder(), "errorLogs");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
