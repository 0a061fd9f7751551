// Stand-in for call ringing/app helpers (not served here): call ring tone control, download status and app info.
package androidx.camera.core.impl.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.Ringtone;
import android.media.RingtoneManager;

/** Call ringing (w starts, y stops), download status lookup and app info text. */
public final class e {
    private static Ringtone ringtone;

    private e() {}

    private static Context app() {
        try { return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null); } catch (Exception ex) { return null; }
    }

    /** Starts ringing: the ringtone for an incoming call, the notification tone for an outgoing one. */
    public static synchronized void w(boolean incoming) {
        y();
        Context c = app();
        if (c == null) return;
        ringtone = RingtoneManager.getRingtone(c, RingtoneManager.getDefaultUri(incoming ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) { ringtone.setLooping(true); ringtone.play(); }
    }

    /** Starts the call kit for the application (the RTC engine and its events). */
    public static void t(Application app) {
        callkit.CallManager.init(app);
    }

    /** Stops ringing. */
    public static synchronized void y() {
        if (ringtone != null) { ringtone.stop(); ringtone = null; }
    }

    /** Closes quietly: a null or a failing close is ignored. */
    public static void c(java.io.Closeable closeable) {
        if (closeable == null) return;
        try { closeable.close(); } catch (java.io.IOException ignored) { }
    }

    /** Status of a download id from the downloader's task map; null when no task has the id. */
    @SuppressWarnings("unchecked")
    public static <T> T s(int id) {
        m8.DownloadInfo info = k8.DownloadTask.getInstance().tasks.get(id);
        return info == null ? null : (T) info.status;
    }

    /** "package versionName(versionCode)" of the app. */
    public static String j(Application app) {
        if (app == null) return "";
        try {
            PackageInfo p = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return app.getPackageName() + " " + p.versionName + "(" + p.getLongVersionCode() + ")";
        } catch (Exception ex) { return app.getPackageName(); }
    }
}
