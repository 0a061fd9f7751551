/*
 * Receives the results of two background requests, app config and user limits, and counts a shared
 * CountDownLatch down once for each result so a waiting thread can continue. A 200 result with
 * data is then stored and announced through EventBus for other screens.
 */
package app.chat.ui;

import android.util.Log;

import com.chat.base.common.CommonCallback;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserLimitInfo;
import com.chat.base.entity.WKAPPConfig;
import com.lorvevan.wukongim.WKIM;

import java.util.concurrent.CountDownLatch;

import app.dispatch2.DispatchHolder;
import app.subtitle.AppConfigHolder;
import app.sync.UserLimitCallback;
import app.event.EventBus;

public final class SyncDataCallback implements CommonCallback, UserLimitCallback {
    /**
     * Shared with the thread that waits on it; each callback below calls countDown exactly once
     * per invocation.
     */
    public final CountDownLatch latch;

    public SyncDataCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onConfigResult(int code, String msg, WKAPPConfig data) {
        // The count drops before the config is stored, so a waiter can resume before
        // AppConfigHolder and update_config reflect it. The config is stored only on a 200
        // code with data.
        latch.countDown();
        WKAPPConfig config = data;
        WKAPPConfig appConfig = config;
        if (code == 200 && appConfig != null) {
            AppConfigHolder.instance.config = appConfig;
            EventBus.dispatcher.invokeEndpointBySid(null, "update_config");
        }
        Log.d("SyncData", "syncData: 定时任务获取app配置是否成功：" + (code == 200));
    }

    @Override
    public void onUserLimitResult(int code, UserLimitInfo data) {
        UserLimitInfo userLimit = data;
        // As with the config, the count drops before the code is checked, so a failed request
        // still releases the waiter.
        latch.countDown();
        if (code == 200) {
            if (userLimit != null) {
                // Only limit, account_count, password_new_set and point_count are copied onto the
                // cached info before it is saved; its other fields keep their stored values.
                UserLimitInfo cacheUserInfo = AppConfig.getUserLimitInfo();
                UserLimitInfo uli = cacheUserInfo;
                uli.limit = userLimit.limit;
                uli.account_count = userLimit.account_count;
                uli.password_new_set = userLimit.password_new_set;
                uli.point_count = userLimit.point_count;
                AppConfig.saveUserLimitInfo(uli);
                EventBus dispatcher = EventBus.dispatcher;
                dispatcher.invokeEndpointBySid(uli, "update_user_account_count");
                dispatcher.invokeEndpointBySid(uli, "update_user_point_count");
                // The five limit events fire only when limit is present, while the count events
                // above fire for any 200 result with data.
                if (uli.limit != null) {
                    dispatcher.invokeEndpointBySid(uli.limit, "update_user_limit");
                    dispatcher.invokeEndpointBySid(uli.limit, "update_user_limit_for_chat");
                    dispatcher.invokeEndpointBySid(uli.limit, "update_user_limit_for_detail");
                    dispatcher.invokeEndpointBySid(uli.limit, "update_user_limit_for_conversation");
                    dispatcher.invokeEndpointBySid(uli.limit, "update_user_limit_for_contacts");

                    // This flag is read by CmdDispatcher's messageRevoke: groupActivityRemind 1
                    // shows revoke notices to ordinary group members, and any other value hides
                    // them.
                    WKIM.getInstance().isShowGroupNotice = uli.limit.groupActivityRemind == 1;
                    StringBuilder groupLimit = new StringBuilder("发送用户权限更新事件：");
                    com.google.common.base.c_2.v(groupLimit, uli.limit.groupActivityRemind, "SyncData");
                }
            } else {
                Log.d("SyncData", "onNext: 定时任务获取获取用户信息失败userLimit = null");
            }
        } else {
            Log.d("SyncData", "onNext: 定时任务获取获取用户信息失败");
        }
    }
}
