package androidx.work.impl;

import android.content.Context;
import android.content.Intent;

import com.chat.velmetix.GroupSendActivity;
import com.chat.velmetix.SingleSendActivity;
import com.chat.velmetix.WalletActivity;
import com.lorvevan.wukongim.entity.WKChannel;

import endpoint.Callback2;

/** The wallet module's endpoint callbacks (VelmeTixApplication): kind 1 opens the wallet; kind 2 opens sending a red envelope to the channel given (type 2 is a group). */
public final class o_2 implements Callback2 {
    public final Context context;
    public final int kind;

    public o_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        Intent intent;
        if (kind == 1) {
            intent = new Intent(context, WalletActivity.class);
        } else {
            WKChannel channel = (WKChannel) arg;
            intent = new Intent(context, channel.channelType == 2 ? GroupSendActivity.class : SingleSendActivity.class);
            intent.putExtra("channel", channel);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return null;
    }
}
