package keepalive;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;

/**
 * The keep-alive service's worker (kind 1): holds a partial wake lock while it runs, so the CPU
 * stays up for the IM connection and the service's keep-alive ticks; interrupting it (the
 * service's end) releases the lock.
 */
public final class KeepAliveThread extends Thread {
    public final Service service;
    public final int kind;
    public PowerManager.WakeLock wakeLock;

    public KeepAliveThread(Service service, int kind) {
        super("keep-alive");
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        PowerManager pm = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wk:keepalive");
        wakeLock.acquire();
        try {
            synchronized (this) {
                while (!isInterrupted()) wait();
            }
        } catch (InterruptedException ended) {
            // the service ended
        } finally {
            wakeLock.release();
        }
    }
}
