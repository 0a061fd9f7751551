package uikit;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.chat.base.config.AppConfig;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;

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
        registerChatToolbar();
        registerSettings(application);
        registerForward();
        registerTabMenus();
        connectIM(context);
    }

    /** The chat screen's function buttons, built by the chat module's handlers of kinds 0-2 (album, album multi, file), and the game, camera, emoji and card items. */
    static void registerChatToolbar() {
        events.EventBus bus = events.EventBus.instance;
        app.chat.ui.ChatModule module = app.chat.ui.UserLimitHolder.limits;
        String[] sids = {"wk_chat_toolbar_album", "wk_chat_toolbar_album_multi", "wk_chat_toolbar_file"};
        // The red envelope button (sorted after the others): it calls the wallet module's send_red_en.
        bus.registerEndpoint("wk_chat_toolbar_red_envelope", "chat_toolbar", sids.length + 3, arg -> new app.chat.RedEnvelopeToolbarItem());
        for (int kind = 0; kind < sids.length; kind++) {
            app.chat.ui.ChatActionHandler handler = new app.chat.ui.ChatActionHandler(module, kind);
            bus.registerEndpoint(sids[kind], "chat_toolbar", kind, handler::create);
        }
        bus.registerEndpoint("wk_chat_toolbar_game", "chat_toolbar", sids.length, arg -> new app.chat.GameToolbarItem());
        // The camera (MenuItemFactory's camera entry: ChatActionHandler kind 25).
        bus.registerEndpoint("wk_chat_toolbar_camera", "chat_toolbar", sids.length + 1, new app.chat.ui.MenuItemFactory(module, 3)::invoke);
        // Stickers: the emoji item (ChannelEventHandler kind 12, its panel), sticker messages read back
        // as their class, and the sticker module answering that it is there (a picked GIF goes as a GIF).
        bus.registerEndpoint("wk_chat_toolbar_emoji", "chat_toolbar", sids.length + 2, new app.chat.ui.ChannelEventHandler(12)::create);
        // The contact card (ChannelEventHandler kind 8: a single friend chosen, the card confirmed, then ChatActivity.sendCard).
        bus.registerEndpoint("wk_chat_toolbar_card", "chat_toolbar", sids.length + 4, arg -> new app.subtitle.ChatToolbarItem("wk_chat_toolbar_card",
                com.chat.uikit.R.mipmap.icon_func_card, -1, null, new app.chat.ui.ChannelEventHandler(8)));
        WKIM.getInstance().getMsgManager().registerContentMsg(com.chat.uikit.chat.msgmodel.WKStickerContent.class);
        bus.registerEndpointDefault("is_register_sticker", arg -> true);
        WKIM.getInstance().getMsgManager().registerContentMsg(com.chat.base.msg.model.WKGameContent.class);
    }

    /**
     * The kit's entries of the personal centre: "personal_center_setting", the chat module's kind-15
     * menu item, whose click opens the general settings from the module's context (the application
     * of the moment: the registry outlives a restarted application), and "personal_center_secure",
     * the module's other menu item (kind 13 falls to it), whose click opens the security settings,
     * and "personal_center_notice", the module's new-message notice entry (MenuItemFactory kind 0).
     */
    static void registerSettings(Application application) {
        app.chat.ui.ChatModule module = app.chat.ui.UserLimitHolder.limits;
        module.contextRef = new java.lang.ref.WeakReference<>(application);
        module.appReference = new java.lang.ref.WeakReference<>(application);
        app.chat.ui.ChatActionHandler handler = new app.chat.ui.ChatActionHandler(module, 15);
        events.EventBus.instance.registerEndpoint("personal_center_setting", "personal_center", 10, handler::create);
        app.chat.ui.ChatActionHandler secure = new app.chat.ui.ChatActionHandler(module, 13);
        events.EventBus.instance.registerEndpoint("personal_center_secure", "personal_center", 11, secure::create);
        events.EventBus.instance.registerEndpoint("personal_center_notice", "personal_center", 12, new app.chat.ui.MenuItemFactory(module, 0)::invoke);
    }

    /**
     * The chat module's entries of the main tabs' "+" menu ("tab_menus"): start a group chat (the
     * module's kind 6 opens the contacts chooser) and add friends (kind 7); and its handler of
     * scanned codes ("wk_scan", the module's scan-result branch, whatever its kind): a user's card
     * opens the user's detail.
     */
    static void registerTabMenus() {
        app.chat.ui.ChatModule module = app.chat.ui.UserLimitHolder.limits;
        events.EventBus.instance.registerEndpoint("start_group_chat", "tab_menus", 1, arg -> new com.chat.base.entity.PopupMenuItem(
                com.chat.uikit.R.string.tab_menu_group_chat, com.chat.uikit.R.mipmap.icon_groups, new app.chat.ui.ChatActionHandler(module, 6)));
        events.EventBus.instance.registerEndpoint("add_friends", "tab_menus", 2, arg -> new com.chat.base.entity.PopupMenuItem(
                com.chat.uikit.R.string.tab_menu_add_friends, com.chat.uikit.R.mipmap.icon_new_friend, new app.chat.ui.ChatActionHandler(module, 7)));
        events.EventBus.instance.registerEndpoint("uikit_scan", "wk_scan", 1,
                arg -> new qrcode.ScanHandlerEntry(new app.chat.ui.ChatActionHandler(module, 7)::onScanResult));
    }

    /**
     * The image preview's "forward" (ForwardImageClick, PinnedImageForwardClick hand on the screen and
     * the image): the chat chooser, whose chosen chats each get the image through CallbackDispatcher
     * kind 17 (the forward of a message, mentions removed). The chat's image rows (ImageMessageAdapter)
     * open that preview; merged forwards' rows (ForwardProvider) open their detail, videos' rows
     * (VideoProvider) their preview, cards' rows (CardProvider) the user's detail.
     */
    static void registerForward() {
        registry.ProviderRegistry.INSTANCE.register(2, new chatadapter.ImageMessageAdapter());
        // File messages (type 8): read back as their class and drawn by their provider.
        WKIM.getInstance().getMsgManager().registerContentMsg(com.chat.base.msg.model.WKFileContent.class);
        registry.ProviderRegistry.INSTANCE.register(8, new itemprovider.FileItemProvider());
        // Merged forwards (type 11): a tap opens their detail.
        WKIM.getInstance().getMsgManager().registerContentMsg(com.chat.uikit.chat.msgmodel.WKMultiForwardContent.class);
        registry.ProviderRegistry.INSTANCE.register(11, new itemprovider.ForwardProvider());
        // Videos (type 5): a tap previews them.
        registry.ProviderRegistry.INSTANCE.register(5, new itemprovider.VideoProvider());
        // Contact cards (type 7): a tap opens the user's detail.
        WKIM.getInstance().getMsgManager().registerContentMsg(com.chat.uikit.chat.msgmodel.WKCardContent.class);
        registry.ProviderRegistry.INSTANCE.register(7, new itemprovider.CardProvider());
        // Group invitations waiting for the owner (type 21): a tap opens their confirm page.
        registry.ProviderRegistry.INSTANCE.register(21, new itemprovider.GroupInviteProvider());
        events.EventBus.instance.registerEndpointDefault("forward_image", arg -> {
            android.util.Pair<?, ?> screenAndImage = (android.util.Pair<?, ?>) arg;
            android.app.Activity activity = (android.app.Activity) screenAndImage.first;
            com.lorvevan.wukongim.entity.WKMsg msg = new com.lorvevan.wukongim.entity.WKMsg();
            msg.baseContentMsgModel = (com.lorvevan.wukongim.msgmodel.WKMessageContent) screenAndImage.second;
            msg.type = msg.baseContentMsgModel.type;
            com.chat.uikit.chat.ChooseChatActivity.forward(activity,
                    new app.dispatch.CallbackDispatcher(17, new media.ChatMessageAdapter(activity), msg));
            return null;
        });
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
        v4.AppInfoHolder.instance.setBridge(new v4.AppInfoHolder.Bridge(database.DbProvider.instance.getDbHelper().database));
        WKIM.getInstance().init(context, uid, token);
        WKIM.getInstance().getMsgManager().addOnNewMsgListener("notice", list -> { for (WKMsg m : list) notifyMessage(context, m); });
        WKIM.getInstance().getConnectionManager().connection();
        syncStickers();
    }

    /**
     * A received message of a chat that is not on screen: notification 1 (AppHelper.onBitmap, with
     * that chat's avatar; its tap opens that chat), unless the new-message notices are off or that
     * chat is muted.
     */
    static void notifyMessage(Context context, WKMsg msg) {
        if (msg == null || TextUtils.equals(msg.fromUID, AppConfig.getUid())
                || TextUtils.equals(msg.channelType + "/" + msg.channelID, com.chat.uikit.chat.ChatActivity.shownChat)) return;
        if (com.chat.base.config.AppConfig2.getInstance().preferences.getInt(com.chat.uikit.setting.MsgNoticesSettingActivity.key(), 1) != 1) return;
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(msg.channelID, msg.channelType);
        if (channel == null) {
            // A channel not stored yet is fetched, as the chat screen does; the notice follows once it is saved, with its name.
            String key = "notice" + msg.channelType + "/" + msg.channelID;
            WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(key, (saved, end) -> {
                if (saved.channelType != msg.channelType || !msg.channelID.equals(saved.channelID)) return;
                WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(key);
                notifyMessage(context, msg);
            });
            WKIM.getInstance().getChannelManager().fetchChannelInfo(msg.channelID, msg.channelType);
            return;
        }
        if (channel.mute == 1) return;
        String title = !TextUtils.isEmpty(channel.channelRemark) ? channel.channelRemark
                : !TextUtils.isEmpty(channel.channelName) ? channel.channelName : msg.channelID;
        String content = msg.baseContentMsgModel == null ? "" : msg.baseContentMsgModel.getDisplayContent();
        app.media.MediaSupportHelper.loadImageWithCallback(context, AppConfig.getAvatarUrl(msg.channelID, msg.channelType),
                new app.util.AppHelper(context, channel, title, content));
    }

    /** The sticker cache follows the server: the store's new stickers and the user's favourites (once an API address is known). */
    private static void syncStickers() {
        com.chat.base.racing.models.BootInfo boot = AppConfig.getBootInfo();
        String api = TextUtils.isEmpty(AppConfig.apiBaseUrl) || !AppConfig.apiBaseUrl.startsWith("http")
                ? (boot == null ? null : boot.getApiUrl()) : AppConfig.apiBaseUrl;
        if (TextUtils.isEmpty(api)) return;
        new com.chat.base.common.CommonModel().syncStickers();
        app.sticker.StickerModel.instance.request(com.chat.base.base.WKBaseModel.createService(app.sticker.EmojiService.class).getFavoriteStickers(), new app.sticker.StickerManager(5));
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
