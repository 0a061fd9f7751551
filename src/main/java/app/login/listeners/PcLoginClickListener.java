/*
 * Handles clicks on the PC-login screen, with the action type choosing one action. It can finish
 * the activity, toggle app-wide mute through the settings API, or quit the PC login through the
 * API. It can also finish the activity and open the "fileHelper" chat, and any other type goes to
 * PCLoginViewActivity.onDefaultClick. Requests go through the shared StoreHolder.store model, with
 * callbacks built around the activity.
 */
package app.login.listeners;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AppConfig2;
import com.chat.login.ui.PCLoginViewActivity;

import callback.ActionCallback;
import app.callback2.DispatchListener;
import app.dispatch.MuteSettingCallback;
import app.login.EventDispatcher;
import app.login.StoreHolder;
import app.login.UserApi;
import app.subtitle.ChatRequest;
import router.ActionRouter;

/**
 * PC 登录页面的通用点击事件监听器。
 * 处理返回、打开文件助手、静音设置和退出登陆。
 */
public final class PcLoginClickListener implements View.OnClickListener {

    public final PCLoginViewActivity activity;

    public final int actionType;

    private static final int ACTION_BACK = 0;
    private static final int ACTION_TOGGLE_MUTE = 1;
    private static final int ACTION_QUIT_LOGIN = 2;
    private static final int ACTION_OPEN_FILE_HELPER = 3;

    public PcLoginClickListener(PCLoginViewActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case ACTION_BACK:
                activity.finish();
                break;
            case ACTION_TOGGLE_MUTE:
                // The flag is stored per user under the uid followed by "_mute_of_app". A stored 1
                // is sent as 0 and any other value as 1, so each click requests the opposite of
                // the stored state.
                int muteOfApp = AppConfig2.getInstance().getInt(AppConfig.getUid() + "_mute_of_app");
                WKBaseModel wkBaseModel = StoreHolder.store;
                int i = muteOfApp == 1 ? 0 : 1;
                // The callback receives the old value muteOfApp, not the new value i, together
                // with 5 and the activity.
                MuteSettingCallback muteSettingCallback = new MuteSettingCallback(muteOfApp, 5, activity);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mute_of_app", i);
                wkBaseModel.request(WKBaseModel.createService(UserApi.class).updateSettings(jsonObject), new EventDispatcher(muteSettingCallback, 2));
                break;
            case ACTION_QUIT_LOGIN:
                WKBaseModel wkBaseModel2 = StoreHolder.store;
                DispatchListener dispatchListener = new DispatchListener(activity, 17);
                wkBaseModel2.request(WKBaseModel.createService(UserApi.class).quitPcLogin(), new ActionCallback(dispatchListener,5));
                break;
            case ACTION_OPEN_FILE_HELPER:
                PCLoginViewActivity activity2 = activity;
                // The activity is finished before the chat is dispatched, yet it is still passed
                // as the first argument of ChatRequest.
                activity2.finish();
                ChatRequest channelParams = new ChatRequest(activity2, "fileHelper", (byte) 1, 0L, false);
                ActionRouter.INSTANCE.dispatch(channelParams, "chat_show_chat_view");
                break;
            default:
                PCLoginViewActivity.onDefaultClick(activity);
                break;
        }
    }
}
