/*
 * Builds one shared ChatModule when the class first initializes, with mode 1 and the configured
 * limit, and subscribes it to update_user_limit.
 */
package app.chat.ui;

import com.chat.base.config.AppConfig;

import app.events.EventBus;

public abstract class UserLimitHolder {
    public static final ChatModule limits;

    static {
        ChatModule m = new ChatModule();
        m.mode = 1;
        m.limit = AppConfig.getConfig().limit;
        EventBus.INSTANCE.register("update_user_limit", new ChatActionHandler(m, 17));
        limits = m;
    }
}
