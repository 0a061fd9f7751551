// Stand-in for androidx.profileinstaller (not served here): receiver for profile-install requests.
package androidx.profileinstaller;

/** Receives profile-install broadcasts and reports a result code. */
public class ProfileInstallReceiver extends android.content.BroadcastReceiver {
    @Override public void onReceive(android.content.Context context, android.content.Intent intent) {}
}
