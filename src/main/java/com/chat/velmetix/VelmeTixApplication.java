/*
 * Module singleton whose init registers the velmetix features with shared app services. It
 * registers the custom message content class with the IM SDK and a RedEnvelopeProvider under key
 * 19. It also adds two dispatch endpoints built with the given context, and an enabled,
 * non-selectable config item, again under key 19. None of these entries exist until init has run
 * with a context.
 */
package com.chat.velmetix;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.o_2;

import app.dispatch2.DispatchHolder;

import app.subtitle.AppConfigHolder;
import config.ConfigItem;
import config.ConfigRegistry;

import com.chat.velmetix.model.VelmeTixContent;
import com.lorvevan.wukongim.WKIM;

import chat.velmetix.provider.RedEnvelopeProvider;

import events.EventBus;

import registry.ProviderRegistry;

import listeners.InstanceHolder;

public class VelmeTixApplication {
    public static VelmeTixApplication getInstance() {

        // The instance lives in InstanceHolder, which can only use the int constructor because the
        // no-argument one is private.
        return InstanceHolder.INSTANCE;
    }

    public VelmeTixApplication(int i) {
        this();
    }

    private VelmeTixApplication() {
    }

    public void init(Context context) {

        // Registering VelmeTixContent lets the IM message manager handle that content type.
        WKIM.getInstance().getMsgManager().registerContentMsg(VelmeTixContent.class);
        ProviderRegistry.INSTANCE.register(19, new RedEnvelopeProvider());
        Log.d("VelmeTix", "init: -------------------------");
        DispatchHolder dispatchHolder = EventBus.INSTANCE;
        dispatchHolder.registerEndpoint("personal_center_wallet", "personal_center", 4, new o_2(context, 1));
        dispatchHolder.registerEndpointDefault("send_red_en", new o_2(context, 2));
        ConfigRegistry configRegistry = AppConfigHolder.INSTANCE;
        // enabled and selectable are set explicitly after construction, so these two values do not
        // depend on the constructor argument.
        ConfigItem configItem = new ConfigItem(false);
        configItem.enabled = true;
        configItem.selectable = false;
        configRegistry.register(19, configItem);

    }
}
