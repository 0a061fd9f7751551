/*
 * A single process-wide instance reads the active network from ConnectivityManager and maps it to
 * a small integer code. getInstance creates that instance once, under a lock, from the first
 * context it receives; contexts passed later are ignored. getNetworkType returns 0 when the
 * service or the permission is unavailable and 1 when nothing is connected. Otherwise it
 * classifies by transport type, and then by radio subtype for mobile.
 */
package mediautil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** Reports the current network type: 0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 other mobile, 7 ethernet, 9 5G. */
public final class NetworkTypeMonitor {
    private static NetworkTypeMonitor instance;
    private final Context context;

    private NetworkTypeMonitor(Context context) {
        // Prefers the application context, so the long-lived instance does not keep an activity
        // alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized NetworkTypeMonitor getInstance(Context context) {
        if (instance == null) instance = new NetworkTypeMonitor(context);
        return instance;
    }

    @SuppressWarnings("deprecation")
    public int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return 0;
        NetworkInfo info;
        try {
            info = cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }
        if (info == null || !info.isConnected()) return 1;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            default:
                // Any other connected transport type returns 8.
                return 8;
        }
    }

    /**
     * Groups radio subtypes by generation: for example, HSPA gives 4 and LTE gives 5. Any subtype
     * not listed, including unknown, gives 6.
     */
    private static int mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 3;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 4;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 5;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 9;
            default:
                return 6;
        }
    }
}
