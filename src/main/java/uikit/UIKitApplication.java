package uikit;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.chat.base.config.AppConfig;
import com.lorvevan.wukongim.WKIM;

import java.util.ArrayList;
import java.util.List;

/** The chat UI kit's application-level state: its context and login lifecycle hooks. */
public class UIKitApplication {
    private static final List<Runnable> loginCleanups = new ArrayList<>();
    private Context context;
    private final List<Runnable> loginListeners = new ArrayList<>();

    public Context getContext() {
        return context;
    }

    /** First set-up after login: remembers the application context and starts the IM SDK. */
    public void init(Application application) {
        this.context = application.getApplicationContext();
        // The chat module answers the SDK's questions for channel details and avatar refreshes.
        app.chat.ui.ChannelEventHandler channels = new app.chat.ui.ChannelEventHandler(0);
        WKIM.getInstance().getChannelManager().addOnGetChannelInfoListener(channels);
        WKIM.getInstance().getChannelManager().addOnRefreshChannelAvatar(channels);
        // ... and loads and syncs group members from the server.
        WKIM.getInstance().getChannelMembersManager().addOnGetChannelMembersListener(channels);
        WKIM.getInstance().getChannelMembersManager().addOnSyncChannelMembers(channels);
        label.LabelModule.init();
        // The chat module's handler of the server's commands (friends, revokes, read status, members).
        WKIM.getInstance().getCMDManager().addCmdListener("uikit", new app.chat.ui.CmdDispatcher(null, 3));
        connectIM(context);
    }

    /** Refresh after a later login; keeps the context and restarts the IM SDK as the stored user. */
    public void refresh() {
        connectIM(context);
    }

    /** Logs the IM SDK in with the stored uid and IM token and connects; nothing when logged out. */
    public static void connectIM(Context context) {
        String uid = AppConfig.getUid();
        String token = AppConfig.getImToken();
        if (context == null || TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) return;
        // The app's own tables (commands, contacts, words) live in the user's database.
        database.DbProvider.instance.init(context, uid);
        WKIM.getInstance().init(context, uid, token);
        WKIM.getInstance().getConnectionManager().connection();
    }

    public void addLoginListener(Runnable r) {
        loginListeners.add(r);
    }

    public void onLoggedIn() {
        for (Runnable r : new ArrayList<>(loginListeners)) r.run();
    }

    public static synchronized void addLoginCleanup(Runnable r) {
        loginCleanups.add(r);
    }

    /** Runs and clears the clean-up tasks registered for after login. */
    public static void postLoginCleanup() {
        List<Runnable> tasks;
        synchronized (UIKitApplication.class) {
            tasks = new ArrayList<>(loginCleanups);
            loginCleanups.clear();
        }
        for (Runnable r : tasks) r.run();
    }
}
