/*
 * Tracks whether TabActivity's bound service is connected. It sets the activity's serviceBound
 * flag to true on connect and back to false on disconnect.
 */
package app.chat.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.chat.uikit.TabActivity;

public final class TabServiceConnection implements ServiceConnection {
    public final TabActivity activity;

    public TabServiceConnection(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        activity.serviceBound = true;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        activity.serviceBound = false;
    }
}
