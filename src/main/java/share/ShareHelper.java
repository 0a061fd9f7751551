package share;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.List;

import menu.ChooseCallback;

/** Confirms sharing message contents to channels; OK hands the channels to the callback. */
public final class ShareHelper {
    public static final ShareHelper INSTANCE = new ShareHelper();

    private ShareHelper() {
    }

    /** Lists the target channels; on OK the callback gets them (it sends the contents). */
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
                .setPositiveButton(android.R.string.ok, (d, w) -> ((ChooseCallback) callback).onSelected(new ArrayList<>(channels)))
                .show();
    }
}
