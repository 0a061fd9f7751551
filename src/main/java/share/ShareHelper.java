package share;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.ArrayList;
import java.util.List;

/** Confirms sharing message contents to channels and sends them on OK. */
public final class ShareHelper {
    public static final ShareHelper INSTANCE = new ShareHelper();

    private ShareHelper() {
    }

    /** Lists the target channels; on OK each content goes to each channel, then a Runnable callback runs. */
    public void show(Activity activity, List<?> channels, List<?> contents, Object callback) {
        ArrayList<String> names = new ArrayList<>();
        for (Object o : channels) {
            if (o instanceof WKChannel) {
                WKChannel c = (WKChannel) o;
                names.add(TextUtils.isEmpty(c.channelRemark) ? (TextUtils.isEmpty(c.channelName) ? c.channelID : c.channelName) : c.channelRemark);
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.join(", ", names))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    for (Object ch : channels) {
                        if (!(ch instanceof WKChannel)) continue;
                        for (Object content : contents) {
                            if (content instanceof WKMessageContent) {
                                WKIM.getInstance().getMsgManager().send((WKMessageContent) content, (WKChannel) ch);
                            }
                        }
                    }
                    if (callback instanceof Runnable) ((Runnable) callback).run();
                })
                .show();
    }
}
