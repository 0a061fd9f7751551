/*
 * Client-side entry point for the common API. Each method builds the CommonApi service with the
 * inherited createService, picks an endpoint and passes its Observable to the inherited request
 * along with a callback. Callbacks are used as given or wrapped in MultiCallback, DispatchHolder
 * or ChannelUtils together with a number. Only getChannelInfo differs: it hands a
 * ChannelInfoLoader to the executor field, and the loader makes the same kind of request when the
 * executor runs it.
 */
package com.chat.base.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.emoji2.text.r;

import app.chat.MultiCallback;
import app.chat.ui3.ChatFragmentCallbacks;
import app.core.AppInfoHolder;
import app.dispatch2.DispatchHolder;
import app.menu.ChannelUtils;
import app.menu.ConfigResult;
import app.sticker.StickerManager;
import app.task.TaskExecutor;
import app.version.VersionCallback;
import app.viewer.CompatHelper;
import app.work.RtcRoomCallback;
import appmodules.AppModulesCallback;

import com.chat.base.base.WKBaseModel;
import com.chat.base.views.captcha.CaptchaSliderView;

import io.reactivex.rxjava3.core.Observable;

public final class CommonModel extends WKBaseModel {
    /**
     * Constructed with 1 and used only by getChannelInfo; each loader submitted here carries this
     * model, so its request still goes through this instance.
     */
    public final TaskExecutor executor = new TaskExecutor(1);

    public final void getAppConfig(final CommonCallback callback) {
        CommonApi api = createService(CommonApi.class);
        request(api.getAppConfig(), new MultiCallback(callback, 6));
    }

    public final void getAppModules(final AppModulesCallback callback) {
        CommonApi api = createService(CommonApi.class);
        request(api.getAppModules(), new MultiCallback(callback, 7));
    }

    /**
     * Sends the installed app's versionName as the path segment; isCancel and the permission
     * callback are passed straight to VersionCallback.
     */
    public final void getAppVersion(final boolean isCancel, final PermissionCallback permissionCallback) {
        CommonApi api = createService(CommonApi.class);
        AppInfoHolder app = AppInfoHolder.instance;
        Context context = app.getContext();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        // A missing package is swallowed and packageInfo stays null, so the request is still sent,
        // with an empty version string.
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String version = "";
        if (packageInfo != null) {
            version = packageInfo.versionName;
        }
        request(api.getAppVersion(version), new VersionCallback(isCancel, permissionCallback));
    }

    public final void getCaptcha(boolean isDraw, final ConfigResult result) {
        CommonApi api = createService(CommonApi.class);
        // isDraw true selects the common/smscaptcha endpoint, false the common/captcha endpoint;
        // both yield the same response type and go to the same result.
        if (isDraw) {
            Observable<CaptchaSliderView.CaptchaDataResponse> captcha = api.getSmsCaptcha();
            request(captcha, result);
        } else {
            request(api.getCaptcha(), result);
        }
    }

    public final void getChannelInfo(String chatId, byte type, final ChannelInfoCallback callback) {
        executor.execute(new ChannelInfoLoader(this, chatId, type, callback));
    }

    public final void getChannelState(String chatId, byte type, ChannelStateCallback result) {
        CommonApi api = createService(CommonApi.class);
        request(api.getChannelState(chatId, type), new DispatchHolder(result, 10));
    }

    public final void getJgToken(ChatFragmentCallbacks result) {
        CommonApi api = createService(CommonApi.class);
        // one week, in seconds
        request(api.getJgToken(7 * 24 * 60 * 60), new DispatchHolder(result, 11));
    }

    public final void getRtcRoomInfo(String roomId, int type, RtcRoomCallback result) {
        CommonApi api = createService(CommonApi.class);
        // The call type goes out as decimal text, so 3 becomes the path segment "3".
        request(api.getRtcRoomInfo(roomId, type + ""), result);
    }

    public final void markBusy(String roomId, r result) {
        CommonApi api = createService(CommonApi.class);
        request(api.markBusy(roomId), result);
    }

    public final void cancelCall(String roomId, CompatHelper result) {
        CommonApi api = createService(CommonApi.class);
        request(api.cancelCall(roomId), result);
    }

    public final void refuseCall(String roomId, ChannelUtils result) {
        CommonApi api = createService(CommonApi.class);
        request(api.refuseCall(roomId), result);
    }

    public final void syncStickers() {
        CommonApi api = createService(CommonApi.class);
        // The version comes from StickerManager, and the reply goes to a new ChannelUtils(10)
        // because this method takes no callback from its caller.
        String version = StickerManager.getLatestVersionPlatform1();
        request(api.syncStickers(version), new ChannelUtils(10));
    }

}
