package com.chat.sign;

import android.content.Context;
import android.content.Intent;

import com.chat.sign.view.IntegralActivity;

import events.EventBus;
import v4.AppInfoHolder;

/** The points module: its entry in the personal centre opens the points page. */
public final class SignInApplication {
    public static final SignInApplication INSTANCE = new SignInApplication();

    private SignInApplication() {
    }

    public void init() {
        EventBus.INSTANCE.registerEndpoint("personal_center_integral", "personal_center", 5, arg -> {
            // The application of the moment: the registry outlives a restarted application.
            Context context = AppInfoHolder.instance.getContext();
            Intent intent = new Intent(context, IntegralActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return null;
        });
    }
}
